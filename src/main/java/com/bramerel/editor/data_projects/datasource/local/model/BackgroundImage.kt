/*
 * Models an image background with a URL, a file URI, a scale, X and Y translation, an optional
 * filterId and an optional ProjectViewAdjustItemMetadata list. writeToParcel and CREATOR must keep
 * an identical field order because the Parcel stores no field names, so adding or reordering a
 * field means changing both methods together.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable

class BackgroundImage(
    val projectViewBackgroundItemType: String,
    val backgroundImageId: String,
    val backgroundImageUrl: String,
    val backgroundImageFileUri: String,
    val imageScale: Float,
    val imageTranslateX: Float,
    val imageTranslateY: Float,
    val filterId: String?,
    val adjustItemMetadataList: List<ProjectViewAdjustItemMetadata>?
) : ProjectViewBackgroundItemModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(projectViewBackgroundItemType)
        out.writeString(backgroundImageId)
        out.writeString(backgroundImageUrl)
        out.writeString(backgroundImageFileUri)
        out.writeFloat(imageScale)
        out.writeFloat(imageTranslateX)
        out.writeFloat(imageTranslateY)
        out.writeString(filterId)
        // The nullable list is framed by a presence flag: 0 for null, otherwise 1, then the
        // element count, then each element's own parcel data. For example, two items write 1, 2,
        // item, item.
        if (adjustItemMetadataList == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(adjustItemMetadataList.size)
            adjustItemMetadataList.forEach {
                it.writeToParcel(out, flags)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BackgroundImage> {
            override fun newArray(size: Int): Array<BackgroundImage?> {
                return arrayOfNulls(size)
            }

            // The four leading strings are forced non-null with !!, while filterId may
            // legitimately come back null.
            override fun createFromParcel(parcel: Parcel): BackgroundImage {
                return BackgroundImage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // This branch is reached only when the flag is nonzero. The count presizes
                        // the ArrayList and sets how many elements are read, so it must match what
                        // the writer emitted.
                        val count = parcel.readInt()
                        ArrayList<ProjectViewAdjustItemMetadata>(count).apply {
                            repeat(count) { _ ->
                                this.add(ProjectViewAdjustItemMetadata.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }
        }
    }
}
