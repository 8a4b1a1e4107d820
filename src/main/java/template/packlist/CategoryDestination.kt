/*
 * Describes which pack list the screen should open: the curated default or a single category
 * chosen by id. Both variants implement Parcelable by hand, so each createFromParcel must read
 * back exactly what its writeToParcel wrote.
 */
package template.packlist

import android.os.Parcel
import android.os.Parcelable

sealed interface CategoryDestination : Parcelable {

    class Default : CategoryDestination {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a single int so the parcel carries some data; createFromParcel reads and
            // discards it so reads stay in step with writes.
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel): Default {
                parcel.readInt()
                return Default()
            }

            override fun newArray(size: Int): Array<Default?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Category(val categoryId: String) : CategoryDestination {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(categoryId)
        }

        companion object CREATOR : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // The id was written as a non-null String, so the !! throws only on a parcel that
                // writeToParcel did not produce.
                return Category(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
