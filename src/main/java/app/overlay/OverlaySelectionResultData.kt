/*
 * Carries the chosen overlay's id, image URL and content Uri between Android components. It writes
 * them to a Parcel and reads them back in the same order.
 */
package app.overlay

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class OverlaySelectionResultData(
    val selectedOverlayId: String,
    val selectedOverlayImageUrl: String,
    val selectedOverlayUri: Uri
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here (id, image URL, Uri) must match the read order in createFromParcel, or
     * fields come back swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(selectedOverlayId)
        out.writeString(selectedOverlayImageUrl)
        out.writeParcelable(selectedOverlayUri, flags)
    }

    companion object CREATOR : Parcelable.Creator<OverlaySelectionResultData> {
        /**
         * Reads the three values back in write order, and each !! throws if a null was read.
         */
        override fun createFromParcel(parcel: Parcel): OverlaySelectionResultData =
            OverlaySelectionResultData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Uri>(OverlaySelectionResultData::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<OverlaySelectionResultData?> =
            arrayOfNulls(size)
    }
}
