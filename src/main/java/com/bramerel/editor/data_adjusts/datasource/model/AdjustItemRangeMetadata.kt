/*
 * Numeric range with a default; the mutable currentSelectedValue starts at defaultValue and counts
 * in equality.
 */
package com.bramerel.editor.data_adjusts.datasource.model

data class AdjustItemRangeMetadata(
  val minValue: Float,
  val maxValue: Float,
  val defaultValue: Float,
  var currentSelectedValue: Float = defaultValue,
  val direction: AdjustItemRangeDirection = AdjustItemRangeDirection.UNIDIRECTIONAL
)
