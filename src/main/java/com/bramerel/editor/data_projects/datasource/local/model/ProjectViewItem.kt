/*
 * Open parcelable base for project view items that carries no state; it writes one int, 1, and
 * CREATOR reads and drops that int before returning a new instance.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable

open class ProjectViewItem() : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ProjectViewItem>{
        override fun createFromParcel(parcel: Parcel): ProjectViewItem {
            parcel.readInt()
            return ProjectViewItem()
        }

        override fun newArray(size: Int): Array<ProjectViewItem?>{
            return arrayOfNulls(size)
        }

    }
}
