/*
 * Holds one image entry of a template as plain values: the image with its scale and shift, a crop
 * box with rotation and four corner radii, styling, opacity and a lock flag.
 */
package com.bramerel.editor.data_templates.datasource.remote.model

/**
 * Only the filter, adjustment list and stroke fields may be null; every other value must be
 * supplied.
 */
data class TemplateViewItemImage(
    val templateViewItemType: String,
    val imageUrl: String,
    val imageScale: Float,
    val imageTranslateX: Float,
    val imageTranslateY: Float,
    val cropType: String,
    val cropWidth: Float,
    val cropHeight: Float,
    val cropTranslateX: Float,
    val cropTranslateY: Float,
    val cropRotate: Float,
    val cropCornerTopLeftRadius: Int,
    val cropCornerTopRightRadius: Int,
    val cropCornerBottomLeftRadius: Int,
    val cropCornerBottomRightRadius: Int,
    val filterId: String?,
    val adjustItemMetadataList: List<TemplateViewAdjustItemMetadata>?,
    val strokeColorHexCode: String?,
    val strokeWidth: Float?,
    val opacity: Float,
    val locked: Boolean
) : TemplateViewItem()
