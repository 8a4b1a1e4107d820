/*
 * Holds one overlay layer as immutable values: a crop frame (size, offset, rotation, type, four
 * corner radii) plus a separate scale, offset, rotation and flips for the overlay itself.
 */
package com.bramerel.editor.data_templates.datasource.remote.model

/**
 * Corner radii are Int, while all other geometry is Float.
 */
data class TemplateViewItemOverlay(
    val templateViewItemType: String,
    val overlayId: String,
    val overlayUrl: String,
    val cropWidth: Float,
    val cropHeight: Float,
    val cropTranslateX: Float,
    val cropTranslateY: Float,
    val cropRotate: Float,
    val cropType: String,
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
    val blendMode: String,
    val opacity: Float,
    val locked: Boolean
): TemplateViewItem()
