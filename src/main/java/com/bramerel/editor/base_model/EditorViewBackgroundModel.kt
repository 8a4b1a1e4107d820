/*
 * Describes the four kinds of editor background as a sealed hierarchy, so a `when` over it can
 * cover every case: none, a colour set, an image with both a URL and a path URI, and a media image
 * with only a path URI. Both image kinds hold a mutable source bitmap, optional filter and adjust
 * settings, a separate filtered bitmap, and scale and translation values.
 */
package com.bramerel.editor.base_model

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable

sealed class EditorViewBackgroundModel {
    /**
     * A class rather than an object, so two separate None instances compare unequal.
     */
    class None : EditorViewBackgroundModel()
    data class Color(
        val backgroundColorId: String,
        val colorHexList: List<String>,
        val gradientDrawableOrientation: GradientDrawable.Orientation
    ) : EditorViewBackgroundModel()

    data class Image(
        val backgroundImageId: String,
        val backgroundImageUrl: String,
        val backgroundImagePathUri: String,
        var backgroundImageBitmap: Bitmap?,
        val filterModel: EditorViewFilterModel?,
        val adjustModelList: List<EditorViewAdjustModel>?,
        val filteredBitmap: Bitmap?,
        val imageScale: Float,
        val imageTranslateX: Float,
        val imageTranslateY: Float
    ) : EditorViewBackgroundModel()
    data class MediaImage(
        val backgroundMediaImageId: String,
        val backgroundMediaImagePathUri: String,
        var backgroundMediaImageBitmap: Bitmap?,
        val filterModel: EditorViewFilterModel?,
        val adjustModelList: List<EditorViewAdjustModel>?,
        val filteredBitmap: Bitmap?,
        val imageScale: Float,
        val imageTranslateX: Float,
        val imageTranslateY: Float
    ) : EditorViewBackgroundModel()
}
