/*
 * Describes a frame overlay layer in a template, with crop and frame transforms, a non-null list
 * of mask items, and opacity and a lock flag.
 */
package com.bramerel.editor.data_templates.datasource.remote.model

/**
 * Unlike TemplateViewItemFrame, it has no image URL or image transform fields.
 */
data class TemplateViewItemFrameOverlay(
    val templateViewItemType: String,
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
    val maskItems: List<TemplateViewOverlayMaskItemModel>,
    val opacity: Float,
    val locked: Boolean
) : TemplateViewItem()
