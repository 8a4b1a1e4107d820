/*
 * Holds the full editing state of one image item in a project: image placement, crop geometry and
 * corner radii, flips, filter, adjustments, stroke, segmentation, opacity and lock. The state is
 * carried across an Android Parcel. writeToParcel lays the fields out in a fixed sequence, and
 * Creator.createFromParcel reads them back in that same sequence, so the two must always change
 * together. A nullable list or float is preceded by a 1/0 presence flag, and booleans travel as
 * ints.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable
import com.bramerel.editor.base_model.CropType

data class ProjectViewItemImage(
    val projectViewItemType: String,

    val imageUri: String?,
    val imageScale: Float,
    val imageTranslateX: Float,
    val imageTranslateY: Float,

    val cropType: CropType,
    val cropWidth: Float,
    val cropHeight: Float,
    val cropTranslateX: Float,
    val cropTranslateY: Float,
    val cropRotate: Float,
    val cropCornerTopLeftRadius: Int,
    val cropCornerTopRightRadius: Int,
    val cropCornerBottomLeftRadius: Int,
    val cropCornerBottomRightRadius: Int,
    val flipVertical: Boolean,
    val flipHorizontal: Boolean,

    val filterId: String?,
    val adjustItemMetadataList: List<ProjectViewAdjustItemMetadata>?,

    val strokeColorHexCode: String?,
    val strokeWidth: Float?,

    val isSegmented: Boolean,
    val opacity: Float,
    val locked: Boolean
) : ProjectViewItem() {

    /**
     * The write order is the wire format, because each read below takes the next value. Reordering
     * or adding a field here without the matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(projectViewItemType)
        parcel.writeString(imageUri)
        parcel.writeFloat(imageScale)
        parcel.writeFloat(imageTranslateX)
        parcel.writeFloat(imageTranslateY)
        // The enum is stored by its name, and createFromParcel restores it with valueOf. Renaming
        // a CropType constant therefore makes valueOf throw IllegalArgumentException on parcels
        // written with the old name.
        parcel.writeString(cropType.name)
        parcel.writeFloat(cropWidth)
        parcel.writeFloat(cropHeight)
        parcel.writeFloat(cropTranslateX)
        parcel.writeFloat(cropTranslateY)
        parcel.writeFloat(cropRotate)
        parcel.writeInt(cropCornerTopLeftRadius)
        parcel.writeInt(cropCornerTopRightRadius)
        parcel.writeInt(cropCornerBottomLeftRadius)
        parcel.writeInt(cropCornerBottomRightRadius)
        parcel.writeInt(if (flipVertical) 1 else 0)
        parcel.writeInt(if (flipHorizontal) 1 else 0)
        parcel.writeString(filterId)
        // A two-item list writes 1, then 2, then each item's own fields in turn. A null list
        // writes a single 0 and no size.
        adjustItemMetadataList?.let { safeList ->
            parcel.writeInt(1)
            parcel.writeInt(safeList.size)
            safeList.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(strokeColorHexCode)
        // The same flag scheme applies here: 3.5f is written as 1 followed by 3.5, while null is
        // written as just 0, so no float slot follows.
        strokeWidth?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isSegmented) 1 else 0)
        parcel.writeFloat(opacity)
        parcel.writeInt(if (locked) 1 else 0)
    }

    class Creator : Parcelable.Creator<ProjectViewItemImage> {
        override fun createFromParcel(parcel: Parcel): ProjectViewItemImage {
            return ProjectViewItemImage(
                projectViewItemType = parcel.readString()!!,
                imageUri = parcel.readString(),
                imageScale = parcel.readFloat(),
                imageTranslateX = parcel.readFloat(),
                imageTranslateY = parcel.readFloat(),

                cropType = CropType.valueOf(parcel.readString()!!),
                cropWidth = parcel.readFloat(),
                cropHeight = parcel.readFloat(),
                cropTranslateX = parcel.readFloat(),
                cropTranslateY = parcel.readFloat(),
                cropRotate = parcel.readFloat(),
                cropCornerTopLeftRadius = parcel.readInt(),
                cropCornerTopRightRadius = parcel.readInt(),
                cropCornerBottomLeftRadius = parcel.readInt(),
                cropCornerBottomRightRadius = parcel.readInt(),
                flipVertical = parcel.readInt() != 0,
                flipHorizontal = parcel.readInt() != 0,

                filterId = parcel.readString(),
                adjustItemMetadataList =
                if (parcel.readInt() != 0) {
                    // The size is read only when the flag was nonzero. Each element is read by the
                    // metadata CREATOR, which must take exactly the values that item's
                    // writeToParcel wrote.
                    val size = parcel.readInt()
                    ArrayList<ProjectViewAdjustItemMetadata>(size).apply {
                        repeat(size) {
                            add(ProjectViewAdjustItemMetadata.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },

                strokeColorHexCode = parcel.readString(),
                strokeWidth = if (parcel.readInt() != 0) {
                    parcel.readFloat()
                } else {
                    null
                },

                isSegmented = parcel.readInt() != 0,
                opacity = parcel.readFloat(),
                locked = parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array of the requested length, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ProjectViewItemImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectViewItemImage> = Creator()
    }

}
