/*
 * Value range of a filter item, plus a selected value that can be changed.
 */
package com.bramerel.editor.data_filters.datasource.remote.model

/**
 * currentSelectedValue starts at defaultValue when omitted, and setting it changes equals and
 * hashCode.
 */
data class FilterItemRangeRemoteMetadata(
    val minValue: Float,
    val maxValue: Float,
    val defaultValue: Float,
    var currentSelectedValue: Float = defaultValue
)
