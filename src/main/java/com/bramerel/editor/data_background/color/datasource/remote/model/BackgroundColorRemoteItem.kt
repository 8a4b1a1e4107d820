/*
 * Remote form of one background color: an id, its hex codes and a gradient direction.
 */
package com.bramerel.editor.data_background.color.datasource.remote.model

import gradient.GradientDirection

data class BackgroundColorRemoteItem(
  val backgroundColorId: String,
  val colorHexCodeList: List<String>,
  val gradientOrientation: GradientDirection
)
