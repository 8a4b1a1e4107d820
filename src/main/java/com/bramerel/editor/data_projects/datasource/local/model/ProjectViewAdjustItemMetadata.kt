/*
 * Carries one adjustment, an id with its progress value, across Android Parcels: writeToParcel
 * writes the id then the progress, and CREATOR reads them back in that order.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable

data class ProjectViewAdjustItemMetadata(
    val adjustId: String,
    val adjustProgress: Float
) : Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adjustId)
        out.writeFloat(adjustProgress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ProjectViewAdjustItemMetadata>{
        override fun createFromParcel(parcel: Parcel): ProjectViewAdjustItemMetadata {
            // Reads must follow the write order, and the !! throws if the id was stored as null.
            return ProjectViewAdjustItemMetadata(parcel.readString()!!, parcel.readFloat())
        }

        override fun newArray(size: Int): Array<ProjectViewAdjustItemMetadata?>{
            return arrayOfNulls(size)
        }
    }

}
