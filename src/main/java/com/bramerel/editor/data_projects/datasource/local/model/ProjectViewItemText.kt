/*
 * Carries the full state of one text item in a project and flattens it into an Android Parcel and
 * back. writeToParcel emits the fields in a fixed sequence, and Creator.createFromParcel reads
 * them in that same sequence, so any field that is added, removed or reordered must change in both
 * places. The static CREATOR field is where the platform finds the Creator when unparcelling.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable
import android.text.Layout

data class ProjectViewItemText(
    val projectViewItemType: String,
    val text: String,
    val textTranslateX: Float,
    val textTranslateY: Float,
    val textRotate: Float,
    val textScale: Float,
    val textSizeInPixel: Float,
    val textWidth: Float,
    val textAlignment: Layout.Alignment,
    val lineSpacing: Float,
    val letterSpacing: Float,
    val shadowBlur: Float,
    val shadowAlpha: Float,
    val shadowOffset: Float,
    val shadowDirection: Float,
    val shadowColorHexCode: String,
    val textFontItemId: String,
    val textColorHexCode: String,
    val textStrokeColorHexCode: String,
    val textStrokeWidth: Float,
    val textCurve: Float,
    val opacity: Float,
    val locked: Boolean
) : ProjectViewItem(), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(projectViewItemType)
        out.writeString(text)
        out.writeFloat(textTranslateX)
        out.writeFloat(textTranslateY)
        out.writeFloat(textRotate)
        out.writeFloat(textScale)
        out.writeFloat(textSizeInPixel)
        out.writeFloat(textWidth)
        // Alignment travels as its enum name; on read, valueOf throws IllegalArgumentException for
        // a name that is not a Layout.Alignment constant.
        out.writeString(textAlignment.name)
        out.writeFloat(lineSpacing)
        out.writeFloat(letterSpacing)
        out.writeFloat(shadowBlur)
        out.writeFloat(shadowAlpha)
        out.writeFloat(shadowOffset)
        out.writeFloat(shadowDirection)
        out.writeString(shadowColorHexCode)
        out.writeString(textFontItemId)
        out.writeString(textColorHexCode)
        out.writeString(textStrokeColorHexCode)
        out.writeFloat(textStrokeWidth)
        out.writeFloat(textCurve)
        out.writeFloat(opacity)
        // No boolean write is used here, so locked is stored as 1 or 0, and the reader maps any
        // nonzero int to true.
        out.writeInt(if (locked) 1 else 0)
    }

    class Creator : Parcelable.Creator<ProjectViewItemText> {
        override fun createFromParcel(parcel: Parcel): ProjectViewItemText {
            // Reads by position: two strings, six floats, the alignment name, six floats, four
            // strings, three floats, then the int flag. The !! on each string throws if the parcel
            // holds null at that spot.
            return ProjectViewItemText(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                Layout.Alignment.valueOf(parcel.readString()!!),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProjectViewItemText?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectViewItemText> = Creator()
    }

}
