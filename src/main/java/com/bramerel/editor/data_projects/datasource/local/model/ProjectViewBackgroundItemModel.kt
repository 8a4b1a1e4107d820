/*
 * Parcelable background model with no fields of its own, left open so subclasses can extend it;
 * its parcel form is a single int, 1, which CREATOR reads back and ignores.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable

open class ProjectViewBackgroundItemModel() : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ProjectViewBackgroundItemModel>{
        override fun createFromParcel(parcel: Parcel): ProjectViewBackgroundItemModel {
            // The int is read only to move past what writeToParcel wrote.
            parcel.readInt()
            return ProjectViewBackgroundItemModel()
        }

        override fun newArray(size: Int): Array<ProjectViewBackgroundItemModel?>{
            return arrayOfNulls(size)
        }

    }
}
