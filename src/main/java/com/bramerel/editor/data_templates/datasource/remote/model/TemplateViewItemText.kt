/*
 * Immutable data class holding one text item of a template: its content, transform, size and
 * width, alignment, spacing, shadow, hex colours, stroke, font id, opacity and lock flag.
 */
package com.bramerel.editor.data_templates.datasource.remote.model

import android.text.Layout

/**
 * Only textCurve may be null; every other field must be supplied at construction.
 */
data class TemplateViewItemText(
    val templateViewItemType: String,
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
    val textCurve: Float?,
    val opacity: Float,
    val locked: Boolean
) : TemplateViewItem()
