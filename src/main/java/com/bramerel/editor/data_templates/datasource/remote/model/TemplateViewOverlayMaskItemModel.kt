/*
 * Immutable record of one overlay mask image: two image URLs, transform, flip flags and opacity.
 */
package com.bramerel.editor.data_templates.datasource.remote.model

/**
 * Only filterId and adjustItemMetadataList may be null.
 */
data class TemplateViewOverlayMaskItemModel(
    val ixmeRixImageUrl: String,
    val imageUrl: String,
    val imageScale: Float,
    val imageTranslateX: Float,
    val imageTranslateY: Float,
    val imageRotate: Float,
    val flipVertical: Boolean,
    val flipHorizontal: Boolean,
    val filterId: String?,
    val adjustItemMetadataList: List<TemplateViewAdjustItemMetadata>?,
    val opacity: Float
)
