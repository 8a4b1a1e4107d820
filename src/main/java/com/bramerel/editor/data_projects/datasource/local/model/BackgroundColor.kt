/*
 * Models a color background holding a list of hex color strings and a GradientOrientation. It
 * parcels itself by writing its fields in a fixed order that CREATOR reads back in that same
 * order.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable
import com.bramerel.editor.base_model.GradientOrientation

class BackgroundColor(
    val projectViewBackgroundItemType: String,
    val backgroundColorId: String,
    val colorHexList: List<String>,
    val gradientOrientation: GradientOrientation
) : ProjectViewBackgroundItemModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(projectViewBackgroundItemType)
        out.writeString(backgroundColorId)
        out.writeStringList(colorHexList)
        // The enum travels as its name and is restored with valueOf, which throws if the name
        // matches no constant.
        out.writeString(gradientOrientation.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BackgroundColor> {
            override fun newArray(size: Int): Array<BackgroundColor?> {
                return arrayOfNulls(size)
            }

            // Fields are read in write order, and each !! throws if a null came back.
            override fun createFromParcel(parcel: Parcel): BackgroundColor {
                return BackgroundColor(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    GradientOrientation.valueOf(parcel.readString()!!)
                )
            }
        }
    }
}
