/*
 * Carries an overlay item's source strings, crop box, corner radii, transform, flips, blend mode,
 * opacity and lock state through a Parcel. writeToParcel writes the fields in one fixed order, and
 * Creator.createFromParcel reads them back in that same order into the constructor, so the two
 * lists must always change together.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable
import com.bramerel.editor.base_model.BlendMode
import com.bramerel.editor.base_model.CropType

data class ProjectViewItemOverlay(
    val projectViewItemType: String,
    val overlayId: String,
    val overlayUrl: String,
    val overlayUri: String,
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
    val overlayScale: Float,
    val overlayTranslateX: Float,
    val overlayTranslateY: Float,
    val overlayRotate: Float,
    val flipVertical: Boolean,
    val flipHorizontal: Boolean,
    val blendMode: BlendMode,
    val opacity: Float,
    val locked: Boolean
): ProjectViewItem() {

    /**
     * A Parcel stores no field names, so each write here pairs by position with the argument at
     * the same position in createFromParcel. Adding or reordering one write shifts every value
     * after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(projectViewItemType)
        out.writeString(overlayId)
        out.writeString(overlayUrl)
        out.writeString(overlayUri)
        out.writeFloat(cropWidth)
        out.writeFloat(cropHeight)
        out.writeFloat(cropTranslateX)
        out.writeFloat(cropTranslateY)
        out.writeFloat(cropRotate)
        // Enums are written by name and read back with valueOf, which throws if the name is not a
        // CropType constant. Renaming a constant therefore breaks parcels written under the old
        // name.
        out.writeString(cropType.name)
        out.writeInt(cropCornerTopLeftRadius)
        out.writeInt(cropCornerTopRightRadius)
        out.writeInt(cropCornerBottomLeftRadius)
        out.writeInt(cropCornerBottomRightRadius)

        out.writeFloat(overlayScale)
        out.writeFloat(overlayTranslateX)
        out.writeFloat(overlayTranslateY)
        out.writeFloat(overlayRotate)

        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero int as true.
        out.writeInt(if (flipVertical) 1 else 0)
        out.writeInt(if (flipHorizontal) 1 else 0)
        out.writeString(blendMode.name)
        out.writeFloat(opacity)
        out.writeInt(if (locked) 1 else 0)
    }

    class Creator : Parcelable.Creator<ProjectViewItemOverlay> {
        /**
         * The four strings are read with !!, so a null string in the parcel makes this throw
         * instead of building the item.
         */
        override fun createFromParcel(parcel: Parcel) = ProjectViewItemOverlay(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            CropType.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            BlendMode.valueOf(parcel.readString()!!),
            parcel.readFloat(),
            parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<ProjectViewItemOverlay?>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProjectViewItemOverlay> = Creator()
    }
}
