/*
 * Bundles a masked image's state into one immutable value: the mask source, the image with its
 * scale, translation and rotation, filter and adjustment models, opacity and flips.
 */
package com.bramerel.editor.base_model

import android.graphics.Bitmap
import android.graphics.RectF

data class OverlayMaskItemHolder(
    val maskUrl: String,
    val maskFilePath: String,
    val maskBitmap: Bitmap?,
    val imageUri: String?,
    val imageBitmap: Bitmap?,
    val imageScale: Float,
    val imageTranslateX: Float,
    val imageTranslateY: Float,
    val imageRotate: Float,
    val maskRectF: RectF,
    val filterModel: EditorViewFilterModel?,
    val adjustModelList: List<EditorViewAdjustModel>?,
    val filteredBitmap: Bitmap?,
    val opacity: Float,
    val flipHorizontal: Boolean,
    val flipVertical: Boolean
)
