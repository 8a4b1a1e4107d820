/*
 * Local form of one background color: an id, its hex codes and a gradient direction.
 */
package com.bramerel.editor.data_background.color.datasource.local.model

import gradient.GradientDirection

class BackgroundColorItemEntity(
  val backgroundColorId: String,
  val colorHexCodeList: List<String>,
  val gradientOrientation: GradientDirection
)
