/*
 * Wraps a list of URI strings so it can cross a Parcel, stored by writeToParcel as a string list
 * and rebuilt by CREATOR as an ArrayList.
 */
package com.bramerel.editor.feature_media_selection.model

import android.os.Parcel
import android.os.Parcelable

data class MediaSelectionResultData(val uriPathList: List<String>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(uriPathList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaSelectionResultData> {
        override fun createFromParcel(parcel: Parcel): MediaSelectionResultData {
            // The list written above is never null, so !! holds for parcels this class wrote.
            return MediaSelectionResultData(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<MediaSelectionResultData?> {
            return arrayOfNulls(size)
        }
    }
}
