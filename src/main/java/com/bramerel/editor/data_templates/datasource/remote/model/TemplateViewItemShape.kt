/*
 * Holds one shape layer as immutable values: shape kind, size, crop size, stroke width, hex fill
 * and stroke colours, corner radius, offset and rotation.
 */
package com.bramerel.editor.data_templates.datasource.remote.model

import com.bramerel.editor.base_model.ShapeType

/**
 * Corner radius is a single Float, not four per-corner values.
 */
data class TemplateViewItemShape(
    val templateViewItemType: String,
    val opacity: Float,
    val locked: Boolean,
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
    val rotate: Float,
): TemplateViewItem()
