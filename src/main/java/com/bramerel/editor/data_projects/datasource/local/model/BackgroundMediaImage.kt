/*
 * Models a background made from a locally stored media image, with a file URI, a scale, X and Y
 * translation, an optional filterId and an optional ProjectViewAdjustItemMetadata list. The parcel
 * layout is positional, so the write and read sides must list the same fields in the same order.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable

class BackgroundMediaImage(
    val projectViewBackgroundItemType: String,
    val backgroundMediaImageId: String,
    val backgroundMediaImageFileUri: String,
    val imageScale: Float,
    val imageTranslateX: Float,
    val imageTranslateY: Float,
    val filterId: String?,
    val adjustItemMetadataList: List<ProjectViewAdjustItemMetadata>?
) : ProjectViewBackgroundItemModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(projectViewBackgroundItemType)
        out.writeString(backgroundMediaImageId)
        out.writeString(backgroundMediaImageFileUri)
        out.writeFloat(imageScale)
        out.writeFloat(imageTranslateX)
        out.writeFloat(imageTranslateY)
        out.writeString(filterId)
        // An int flag precedes the optional list so the reader can tell null apart from empty. An
        // empty list writes 1 and 0, while null writes just 0.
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
        val CREATOR = object : Parcelable.Creator<BackgroundMediaImage> {
            override fun newArray(size: Int): Array<BackgroundMediaImage?> {
                return arrayOfNulls(size)
            }

            // Three required strings use !!, and filterId is read without it because it was
            // written as nullable.
            override fun createFromParcel(parcel: Parcel): BackgroundMediaImage {
                return BackgroundMediaImage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // The count read here decides how many elements CREATOR pulls, keeping the
                        // Parcel aligned for whatever follows.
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
