/*
 * Carries only a background item type string, which is the single value written to and read from
 * the Parcel.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable

class BackgroundNone(val projectViewBackgroundItemType: String) : ProjectViewBackgroundItemModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(projectViewBackgroundItemType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BackgroundNone> {
            override fun newArray(size: Int): Array<BackgroundNone?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): BackgroundNone {
                // Exactly one string is read to mirror the single write, and !! throws if that
                // string is null.
                return BackgroundNone(parcel.readString()!!)
            }
        }
    }
}
