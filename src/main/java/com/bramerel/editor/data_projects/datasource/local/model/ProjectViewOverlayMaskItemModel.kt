/*
 * Holds the position, scale, rotation, flip, filter, adjustment and opacity settings for one
 * overlay mask image, and writes them to an Android Parcel and reads them back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel
 * stores values by position and not by name. The nullable adjustment list is written as a presence
 * flag and then a count. Each of its items is then written and read by
 * ProjectViewAdjustItemMetadata's own parcel code.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable

data class ProjectViewOverlayMaskItemModel(
    val ixmeRixImageUrl: String,
    val ixmeRixFilePath: String,
    val imageUri: String?,
    val imageScale: Float,
    val imageTranslateX: Float,
    val imageTranslateY: Float,
    val imageRotate: Float,
    val flipVertical: Boolean,
    val flipHorizontal: Boolean,
    val filterId: String?,
    val adjustItemMetadataList: List<ProjectViewAdjustItemMetadata>?,
    val opacity: Float,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ixmeRixImageUrl)
        dest.writeString(ixmeRixFilePath)
        dest.writeString(imageUri)
        dest.writeFloat(imageScale)
        dest.writeFloat(imageTranslateX)
        dest.writeFloat(imageTranslateY)
        dest.writeFloat(imageRotate)
        // Booleans are stored as the ints 1 and 0. The reader treats any non-zero int as true.
        dest.writeInt(if (flipVertical) 1 else 0)
        dest.writeInt(if (flipHorizontal) 1 else 0)
        dest.writeString(filterId)
        // A null list writes only the flag 0. An empty list writes 1 and then size 0, so null and
        // empty stay distinct after reading. For example, two items write 1, then 2, then the
        // fields of each item.
        if (adjustItemMetadataList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(adjustItemMetadataList.size)
            adjustItemMetadataList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Opacity comes after the variable-length list, so the reader must finish reading every
        // list item before it reads this float.
        dest.writeFloat(opacity)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProjectViewOverlayMaskItemModel> {
            override fun createFromParcel(source: Parcel): ProjectViewOverlayMaskItemModel {
                // The `as String` casts throw if a null was written for either of the two non-null
                // URL or path fields.
                return ProjectViewOverlayMaskItemModel(
                    ixmeRixImageUrl = source.readString() as String,
                    ixmeRixFilePath = source.readString() as String,
                    imageUri = source.readString() as String?,
                    imageScale = source.readFloat(),
                    imageTranslateX = source.readFloat(),
                    imageTranslateY = source.readFloat(),
                    imageRotate = source.readFloat(),
                    flipVertical = source.readInt() != 0,
                    flipHorizontal = source.readInt() != 0,
                    filterId = source.readString() as String?,
                    adjustItemMetadataList = if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        // The list is created with the read count as its capacity and filled in
                        // the same order the items were written.
                        ArrayList<ProjectViewAdjustItemMetadata>(size).apply {
                            repeat(size) {
                                add(ProjectViewAdjustItemMetadata.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    opacity = source.readFloat(),
                )
            }

            override fun newArray(size: Int): Array<ProjectViewOverlayMaskItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
