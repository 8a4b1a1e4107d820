/*
 * Wraps how many media items may be selected so the count can cross a Parcel as one int, written
 * by writeToParcel and read back by CREATOR.
 */
package com.bramerel.editor.feature_media_selection.model

import android.os.Parcel
import android.os.Parcelable

data class MediaSelectionRequestData(val totalSelectionCount: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalSelectionCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaSelectionRequestData> {
        override fun createFromParcel(parcel: Parcel): MediaSelectionRequestData {
            // Reads the single int in the same order writeToParcel wrote it.
            return MediaSelectionRequestData(parcel.readInt())
        }

        override fun newArray(size: Int): Array<MediaSelectionRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
