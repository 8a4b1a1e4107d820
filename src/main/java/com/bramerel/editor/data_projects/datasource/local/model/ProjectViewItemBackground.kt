/*
 * Background view item that parcels its type string, opacity, lock flag and nested background
 * model in that order, and CREATOR reads them back in the same order. It inherits describeContents
 * from ProjectViewItem, and its writeToParcel writes these fields in place of the parent's single
 * marker int.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable

data class ProjectViewItemBackground(
    val projectViewItemType: String,
    val opacity: Float,
    val locked: Boolean,
    val backgroundItemModel: ProjectViewBackgroundItemModel
) : ProjectViewItem(){

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(projectViewItemType)
        out.writeFloat(opacity)
        // locked is stored as an int, 1 or 0, and the read treats any nonzero value as true.
        out.writeInt(if (locked) 1 else 0)
        out.writeParcelable(backgroundItemModel, flags)
    }


    companion object CREATOR: Parcelable.Creator<ProjectViewItemBackground>{
        override fun createFromParcel(parcel: Parcel): ProjectViewItemBackground {
            // The nested model is loaded with this class's class loader, and the !! throws if it
            // was written as null.
            return ProjectViewItemBackground(
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readParcelable(ProjectViewItemBackground::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ProjectViewItemBackground?>{
            return arrayOfNulls(size)
        }

    }
}
