/*
 * Stores one frame overlay: its crop geometry, frame source and placement, mask items, opacity and
 * lock flag, and flattens it to and from an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, because a Parcel is read
 * back sequentially with no field names.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This data class represent a Frame overlay object.
 *
 * @property frameId - Id to frame
 * @property frameUrl - URL to frame
 * @property frameUri - URI to frame
 * @property frameScale - Frame scale
 * @property frameTranslateX - Frame X offset
 * @property frameTranslateY - Frame Y offset
 * @property opacity - Frame opacity
 * @property maskItems - Frame mask items
 */
data class ProjectViewItemFrameOverlay(
    val projectViewItemType:String,
    val cropWidth:Float,
    val cropHeight:Float,
    val cropTranslateX:Float,
    val cropTranslateY:Float,
    val cropRotate:Float,
    val frameId:String,
    val frameUrl: String,
    val frameUri: String,
    val frameScale:Float,
    val frameTranslateX:Float,
    val frameTranslateY:Float,
    val maskItems:List<ProjectViewOverlayMaskItemModel>,
    val opacity:Float,
    val locked:Boolean):ProjectViewItem() {

    /**
     * The field order here is a contract with createFromParcel; reordering or adding a field on
     * only one side shifts every later read.
     */
    override fun writeToParcel(out: Parcel, pf: Int) {
        out.writeString(projectViewItemType)
        out.writeFloat(cropWidth)
        out.writeFloat(cropHeight)
        out.writeFloat(cropTranslateX)
        out.writeFloat(cropTranslateY)
        out.writeFloat(cropRotate)
        out.writeString(frameId)
        out.writeString(frameUrl)
        out.writeString(frameUri)
        out.writeFloat(frameScale)
        out.writeFloat(frameTranslateX)
        out.writeFloat(frameTranslateY)
        // A count goes ahead of the mask items so the reader knows how many to read. An empty list
        // writes 0, and the reader's loop then runs zero times.
        out.writeInt(maskItems.size)
        for(maskObject in maskItems){
            maskObject.writeToParcel(out,pf)
        }
        out.writeFloat(opacity)
        // The Boolean is written as an int: true becomes 1 and false becomes 0.
        out.writeInt(if (locked) 1 else 0)
    }

    class Creator : Parcelable.Creator<ProjectViewItemFrameOverlay> {
        /**
         * Reads values positionally in write order. Each readString()!! throws
         * NullPointerException if the Parcel holds a null string at that position.
         */
        override fun createFromParcel(input:Parcel) = ProjectViewItemFrameOverlay(
            input.readString()!!,
            input.readFloat(),
            input.readFloat(),
            input.readFloat(),
            input.readFloat(),
            input.readFloat(),
            input.readString()!!,
            input.readString()!!,
            input.readString()!!,
            input.readFloat(),
            input.readFloat(),
            input.readFloat(),
            ArrayList<ProjectViewOverlayMaskItemModel>().apply{
                // Reads the size written before the mask items, then decodes that many through
                // ProjectViewOverlayMaskItemModel.CREATOR.
                val count=input.readInt()
                for (index in 0 until count ) {
                    add(ProjectViewOverlayMaskItemModel.CREATOR.createFromParcel(input))
                }
            },
            input.readFloat(),
            input.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<ProjectViewItemFrameOverlay?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectViewItemFrameOverlay> = Creator()
    }
}
