/*
 * Holds one frame item of a project view as a Parcelable record: the image's placement and flips,
 * a crop box, the frame asset and its transform, an optional filter and adjustment list, and the
 * opacity and lock state. writeToParcel writes every field in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order. Any field that is added, removed
 * or reordered must be changed in both methods at once, or every later read shifts. The companion
 * CREATOR hands the Creator to Android's Parcel machinery.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable

data class ProjectViewItemFrame(
    val projectViewItemType: String,
    val imageUri: String?,
    val imageScale: Float,
    val imageTranslateX: Float,
    val imageTranslateY: Float,
    val imageRotate: Float,
    val flipVertical: Boolean,
    val flipHorizontal: Boolean,
    val cropWidth: Float,
    val cropHeight: Float,
    val cropTranslateX: Float,
    val cropTranslateY: Float,
    val cropRotate: Float,
    val frameId: String,
    val frameUrl: String,
    val frameUri: String,
    val frameScale: Float,
    val frameTranslateX: Float,
    val frameTranslateY: Float,
    val filterId: String?,
    val adjustItemMetadataList: List<ProjectViewAdjustItemMetadata>?,
    val opacity: Float,
    val locked: Boolean,
) : ProjectViewItem(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(projectViewItemType)
        dest.writeString(imageUri)
        dest.writeFloat(imageScale)
        dest.writeFloat(imageTranslateX)
        dest.writeFloat(imageTranslateY)
        dest.writeFloat(imageRotate)
        // Booleans go out as ints, 1 for true and 0 for false; the reader treats any nonzero int
        // as true.
        dest.writeInt(if (flipVertical) 1 else 0)
        dest.writeInt(if (flipHorizontal) 1 else 0)
        dest.writeFloat(cropWidth)
        dest.writeFloat(cropHeight)
        dest.writeFloat(cropTranslateX)
        dest.writeFloat(cropTranslateY)
        dest.writeFloat(cropRotate)
        dest.writeString(frameId)
        dest.writeString(frameUrl)
        dest.writeString(frameUri)
        dest.writeFloat(frameScale)
        dest.writeFloat(frameTranslateX)
        dest.writeFloat(frameTranslateY)
        dest.writeString(filterId)
        // The list is encoded as a presence flag, then, if present, its size and each element's
        // own parcel data. For example, a two-item list writes 1, 2, item, item, while null writes
        // only 0. An empty list writes 1, 0 and reads back as an empty list, not null.
        if (adjustItemMetadataList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(adjustItemMetadataList.size)
            // map is used only for its side effect: each element appends its own fields to dest in
            // list order.
            adjustItemMetadataList.map { it.writeToParcel(dest, flags) }
        }
        dest.writeFloat(opacity)
        dest.writeInt(if (locked) 1 else 0)
    }

    class Creator : Parcelable.Creator<ProjectViewItemFrame> {
        override fun createFromParcel(source: Parcel): ProjectViewItemFrame {
            // The properties projectViewItemType, frameId, frameUrl and frameUri are non-nullable,
            // so writeToParcel writes real strings for them; these assertions throw
            // NullPointerException only if the parcel was produced some other way.
            val projectViewItemType = source.readString()!!
            val imageUri = source.readString()
            val imageScale = source.readFloat()
            val imageTranslateX = source.readFloat()
            val imageTranslateY = source.readFloat()
            val imageRotate = source.readFloat()
            val flipVertical = source.readInt() != 0
            val flipHorizontal = source.readInt() != 0

            val cropWidth = source.readFloat()
            val cropHeight = source.readFloat()
            val cropTranslateX = source.readFloat()
            val cropTranslateY = source.readFloat()
            val cropRotate = source.readFloat()
            val frameId = source.readString()!!
            val frameUrl = source.readString()!!
            val frameUri = source.readString()!!
            val frameScale = source.readFloat()
            val frameTranslateX = source.readFloat()
            val frameTranslateY = source.readFloat()
            val filterId = source.readString()
            // Mirrors the presence flag written above. A 0 yields null; otherwise a size is read,
            // and that many elements are consumed through ProjectViewAdjustItemMetadata.CREATOR
            // before opacity is read.
            val adjustItemMetadataList = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val adjustList = ArrayList<ProjectViewAdjustItemMetadata>(size)
                for (i in 0 until size) {
                    adjustList.add(ProjectViewAdjustItemMetadata.CREATOR.createFromParcel(source))
                }
                adjustList
            }
            val opacity = source.readFloat()
            val locked = source.readInt() != 0
            return ProjectViewItemFrame(
                projectViewItemType,
                imageUri,
                imageScale,
                imageTranslateX,
                imageTranslateY,
                imageRotate,
                flipVertical,
                flipHorizontal,
                cropWidth,
                cropHeight,
                cropTranslateX,
                cropTranslateY,
                cropRotate,
                frameId,
                frameUrl,
                frameUri,
                frameScale,
                frameTranslateX,
                frameTranslateY,
                filterId,
                adjustItemMetadataList,
                opacity,
                locked,
            )
        }

        /**
         * Parcel uses this to allocate an array of the requested length, which it fills
         * afterwards.
         */
        override fun newArray(size: Int): Array<ProjectViewItemFrame?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectViewItemFrame> = Creator()
    }
}
