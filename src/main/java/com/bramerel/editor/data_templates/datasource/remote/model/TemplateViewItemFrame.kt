/*
 * Describes a framed image layer in a template, where the image, the crop and the frame each keep
 * separate scale, translation or rotation values, while opacity and the lock flag apply to the
 * whole item.
 */
package com.bramerel.editor.data_templates.datasource.remote.model

/**
 * Only filterId and adjustItemMetadataList are nullable, so a frame may carry no filter or
 * adjustments.
 */
data class TemplateViewItemFrame(
    val templateViewItemType: String,
    val imageUrl: String,
    val imageScale: Float,
    val imageTranslateX: Float,
    val imageTranslateY: Float,
    val imageRotate: Float,
    val cropWidth: Float,
    val cropHeight: Float,
    val cropTranslateX: Float,
    val cropTranslateY: Float,
    val cropRotate: Float,
    val frameId: String,
    val frameUrl: String,
    val frameScale: Float,
    val frameTranslateX: Float,
    val frameTranslateY: Float,
    val filterId: String?,
    val adjustItemMetadataList: List<TemplateViewAdjustItemMetadata>?,
    val opacity: Float,
    val locked: Boolean
) : TemplateViewItem()
