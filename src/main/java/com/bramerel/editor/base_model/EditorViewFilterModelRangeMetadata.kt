/*
 * Holds a filter's value range and default, with a mutable current value that starts at the
 * default.
 */
package com.bramerel.editor.base_model

data class EditorViewFilterModelRangeMetadata(
    val minValue: Float,
    val maxValue: Float,
    val defaultValue: Float,
    var currentSelectedValue: Float = defaultValue
)
