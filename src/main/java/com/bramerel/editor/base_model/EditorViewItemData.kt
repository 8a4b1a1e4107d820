/*
 * Describes each kind of layer the editor can hold as a data class sharing an id, opacity and lock
 * flag: photo, sticker, overlay, text, framed photo, frame overlay, background and shape. Geometry
 * is stored as plain scale, translate, rotate and crop numbers per item. Decoded bitmaps and
 * typefaces are carried alongside their source paths or URLs. Every kind implements clone through
 * its data class copy, so opacity can change without touching anything else. Two extensions at the
 * end tell whether a framed photo or an overlay mask slot still holds the bundled placeholder
 * image.
 */
package com.bramerel.editor.base_model

import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.text.Layout

/*
These data classes are used for storing the details of different items like images, text, stickers, and overlays within the editor.
Each data class has specific attributes corresponding to the item type.
The clone() function allows for creating a copy of the data item with a modified opacity value.
 */
sealed class EditorViewItemData(
    open val id: Int,
    open val opacity: Float,
    open val locked: Boolean
) {
    /**
     * Returns a new item of the same kind that differs only in opacity; callers get the base type
     * back and must cast it to reach kind-specific fields.
     */
    abstract fun clone(opacity: Float): EditorViewItemData

    /**
     * bitmap is a var, so it can be filled in after construction; as a constructor property it
     * still takes part in equals, hashCode and copy, along with the filtered and segmented
     * bitmaps.
     */
    data class EditorViewImageItemData(
        override val id: Int,
        val imagePath: String?,
        var bitmap: Bitmap? = null,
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
        val imageScale: Float,
        val imageTranslateX: Float,
        val imageTranslateY: Float,
        val imageRotate: Float,
        val flipVertical: Boolean,
        val flipHorizontal: Boolean,
        val filterModel: EditorViewFilterModel?,
        val adjustModelList: List<EditorViewAdjustModel>?,
        val filteredBitmap: Bitmap?,
        val segmentedBitmap: Bitmap?,
        val segmentedFilteredBitmap: Bitmap?,
        val strokeColorHexCode: String,
        val strokeWidth: Float,
        override val opacity: Float,
        override val locked: Boolean
    ) : EditorViewItemData(id, opacity, locked) {
        /**
         * copy is shallow, so the clone shares the same Bitmap objects, filter model and
         * adjustment list with the original.
         */
        override fun clone(opacity: Float): EditorViewItemData {
            return copy(opacity = opacity)
        }
    }

    /**
     * Sticker and overlay layers have the same field layout under different names, each pairing an
     * image URL and a path with a loaded bitmap and a blend mode.
     */
    data class EditorViewStickerItemData(
        override val id: Int,
        val stickerId: String,
        val stickerImageUrl: String,
        val stickerPath: String,
        var bitmap: Bitmap? = null,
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
        override val opacity: Float,
        override val locked: Boolean
    ) : EditorViewItemData(id, opacity, locked) {
        override fun clone(opacity: Float): EditorViewItemData {
            return copy(opacity = opacity)
        }
    }

    data class EditorViewOverlayItemData(
        override val id: Int,
        val overlayId: String,
        val overlayImageUrl: String,
        val overlayPath: String,
        var bitmap: Bitmap? = null,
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
        override val opacity: Float,
        override val locked: Boolean
    ) : EditorViewItemData(id, opacity, locked) {
        override fun clone(opacity: Float): EditorViewItemData {
            return copy(opacity = opacity)
        }
    }

    /**
     * textWidth is the only var here, so it can be changed in place. typeFace defaults to null, so
     * an item can be built with only textFontItemId set. Colours are kept as hex strings.
     */
    data class EditorViewTextItemData(
        // Text & Style
        override val id: Int,
        val text: String,
        val textTranslateX: Float,
        val textTranslateY: Float,
        val textRotate: Float,
        val textScale: Float,
        val textSizeInPixel: Float,
        var textWidth: Float,
        val textAlignment: Layout.Alignment,
        val lineSpacing: Float,
        val letterSpacing: Float,
        val shadowBlur: Float,
        val shadowAlpha: Float,
        val shadowOffset: Float,
        val shadowDirection: Float,
        val shadowColorHexCode: String,
        // Font
        val textFontItemId: String,
        val typeFace: Typeface? = null,
        val textColorHexCode: String,
        val textStrokeColorHexCode: String,
        val textStrokeWidth: Float,
        // Text Curve
        val textCurve: Float,
        override val opacity: Float,
        override val locked: Boolean
    ) : EditorViewItemData(id, opacity, locked) {
        override fun clone(opacity: Float): EditorViewItemData {
            return copy(opacity = opacity)
        }

    }

    /**
     * A photo placed inside a frame: the crop and image fields transform the photo, and the frame
     * fields give the frame bitmap its own scale and offset. imagePath may hold the placeholder
     * URI that hasPlaceHolder tests.
     */
    data class EditorViewFrameItemData(
        override val id: Int,
        //Crop Image
        val imagePath: String?,
        var bitmap: Bitmap? = null,
        val cropWidth: Float,
        val cropHeight: Float,
        val cropTranslateX: Float,
        val cropTranslateY: Float,
        val cropRotate: Float,
        //Frame Details
        val frameId: String,
        val frameImageUrl: String,
        val frameFilePath: String,
        val frameBitmap: Bitmap?,
        val frameScale: Float,
        val frameTranslateX: Float,
        val frameTranslateY: Float,
        //Image transforms
        val imageScale: Float,
        val imageTranslateX: Float,
        val imageTranslateY: Float,
        val imageRotate: Float,
        val flipVertical: Boolean,
        val flipHorizontal: Boolean,
        //Filter
        val filterModel: EditorViewFilterModel?,
        //Adjustment
        val adjustModelList: List<EditorViewAdjustModel>?,
        val filteredBitmap: Bitmap?,
        override val opacity: Float,
        override val locked: Boolean
    ) : EditorViewItemData(id, opacity, locked) {
        override fun clone(opacity: Float): EditorViewItemData {
            return copy(opacity = opacity)
        }
    }

    /**
     * A frame layer whose masked images are held in a list of OverlayMaskItemHolder entries rather
     * than in a single imagePath; each holder can be checked with the second hasPlaceHolder.
     */
    data class EditorViewFrameOverlayItemData(
        override val id: Int,
        //Crop Image
        val cropWidth: Float,
        val cropHeight: Float,
        val cropTranslateX: Float,
        val cropTranslateY: Float,
        val cropRotate: Float,
        //Frame Details
        val frameId: String,
        val frameImageUrl: String,
        val frameFilePath: String,
        val frameBitmap: Bitmap?,
        val frameScale: Float,
        val frameTranslateX: Float,
        val frameTranslateY: Float,
        //Frame Overlay
        val frameOverlayMaskImageItemHolders: List<OverlayMaskItemHolder>,
        override val opacity: Float,
        override val locked: Boolean
    ) : EditorViewItemData(id, opacity, locked) {
        override fun clone(opacity: Float): EditorViewItemData {
            return copy(opacity = opacity)
        }
    }

    /**
     * All background details live in the nested EditorViewBackgroundModel, so clone carries that
     * same reference over unchanged.
     */
    data class EditorViewBackgroundItemData(
        override val id: Int,
        override val opacity: Float,
        override val locked: Boolean,
        val editorViewBackgroundModel: EditorViewBackgroundModel
    ) : EditorViewItemData(id, opacity, locked) {
        override fun clone(opacity: Float): EditorViewItemData {
            return copy(opacity = opacity)
        }
    }

    /**
     * Sized by shapeWidth and shapeHeight with a separate crop size, coloured by hex strings, and
     * placed by plain translate and rotate, with no scale or flip fields.
     */
    data class EditorViewShapeItemData(
        override val id: Int,
        override val opacity: Float,
        override val locked: Boolean,
        val shapeType: ShapeType,
        val shapeWidth: Float,
        val shapeHeight: Float,
        val cropWidth: Float,
        val cropHeight: Float,
        val shapeStrokeWidth: Float,
        val shapeFillColorHex: String,
        val shapeStrokeColorHex: String,
        val shapeCornerRadius: Float,
        val translateX: Float,
        val translateY: Float,
        val rotate: Float
    ) : EditorViewItemData(id, opacity, locked) {
        override fun clone(opacity: Float): EditorViewItemData {
            return copy(opacity = opacity)
        }
    }
}

/**
 * Builds an android.resource URI from the fixed package name and the exclude drawable's resource
 * id, then compares its string form with imagePath. A null imagePath or any other image gives
 * false.
 */
fun EditorViewItemData.EditorViewFrameItemData.hasPlaceHolder(): Boolean =
    imagePath == Uri.parse("android.resource://com.bramerel.editor.evtenex/${R.drawable.exclude}").toString()

/**
 * Applies the same placeholder test to a frame overlay mask entry by comparing its imageUri with
 * that URI string.
 */
fun OverlayMaskItemHolder.hasPlaceHolder(): Boolean =
    imageUri == Uri.parse("android.resource://com.bramerel.editor.evtenex/${R.drawable.exclude}").toString()
