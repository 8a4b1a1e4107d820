/*
 * Holds the saved state of one sticker layer in a project and moves it through an Android Parcel.
 * writeToParcel writes each constructor field in declaration order, and Creator.createFromParcel
 * reads them back in exactly that order. Adding, removing or reordering a field means changing
 * both methods together.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable
import com.bramerel.editor.base_model.BlendMode
import com.bramerel.editor.base_model.CropType

/**
 * Two transforms are kept apart: the crop* fields shape the visible window, and the sticker*
 * fields place the sticker itself.
 */
data class ProjectViewItemSticker(
    val projectViewItemType: String,
    val stickerId: String,
    val stickerUrl: String,
    val stickerUri: String,
    val cropWidth: Float,
    val cropHeight: Float,
    val cropTranslateX: Float,
    val cropTranslateY: Float,
    val cropRotate: Float,
    val cropType: CropType,
    val cropCornerTopLeftRadius: Int,
    val cropCornerTopRightRadius: Int,
    val cropCornerBottomLeftRadius: Int,
    val cropCornerBottomRightRadius: Int,
    val stickerScale: Float,
    val stickerTranslateX: Float,
    val stickerTranslateY: Float,
    val stickerRotate: Float,
    val flipVertical: Boolean,
    val flipHorizontal: Boolean,
    val blendMode: BlendMode,
    val opacity: Float,
    val locked: Boolean
) : ProjectViewItem() {

    /**
     * The Parcel holds no field names, so the reader depends entirely on this sequence and on each
     * value's type matching.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(projectViewItemType)
            writeString(stickerId)
            writeString(stickerUrl)
            writeString(stickerUri)
            writeFloat(cropWidth)
            writeFloat(cropHeight)
            writeFloat(cropTranslateX)
            writeFloat(cropTranslateY)
            writeFloat(cropRotate)
            // Enums go out as their constant name, so renaming a CropType or BlendMode constant
            // makes valueOf throw IllegalArgumentException when an older parcel is read.
            writeString(cropType.name)
            writeInt(cropCornerTopLeftRadius)
            writeInt(cropCornerTopRightRadius)
            writeInt(cropCornerBottomLeftRadius)
            writeInt(cropCornerBottomRightRadius)
            writeFloat(stickerScale)
            writeFloat(stickerTranslateX)
            writeFloat(stickerTranslateY)
            writeFloat(stickerRotate)
            // Booleans are stored as 1 or 0 and read back as true for any nonzero int.
            writeInt(if (flipVertical) 1 else 0)
            writeInt(if (flipHorizontal) 1 else 0)
            writeString(blendMode.name)
            writeFloat(opacity)
            writeInt(if (locked) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ProjectViewItemSticker> {
        /**
         * The string reads use !! because writeToParcel only ever writes non-null strings, so a
         * null here means the stream is out of step.
         */
        override fun createFromParcel(parcel: Parcel): ProjectViewItemSticker {
            with(parcel) {
                return ProjectViewItemSticker(
                    this.readString()!!,
                    this.readString()!!,
                    this.readString()!!,
                    this.readString()!!,
                    this.readFloat(),
                    this.readFloat(),
                    this.readFloat(),
                    this.readFloat(),
                    this.readFloat(),
                    CropType.valueOf(this.readString()!!),
                    this.readInt(),
                    this.readInt(),
                    this.readInt(),
                    this.readInt(),
                    this.readFloat(),
                    this.readFloat(),
                    this.readFloat(),
                    this.readFloat(),
                    this.readInt() != 0,
                    this.readInt() != 0,
                    BlendMode.valueOf(this.readString()!!),
                    this.readFloat(),
                    this.readInt() != 0
                )
            }
        }

        /**
         * Gives a typed array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<ProjectViewItemSticker?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectViewItemSticker> = Creator()
    }
}
