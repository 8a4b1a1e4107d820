package com.bramerel.editor.data_templates.datasource.remote.model

import com.bramerel.editor.base_model.GradientOrientation

/**
 * Represents a concrete type of background which has a color as its content.
 * [colorHexList] a list of hex values of colors.
 * [gradientOrientation] orientation of the gradient change.
 * */
class BackgroundColor(
    val templateViewBackgroundItemType: String,
    val backgroundColorId: String,
    val colorHexList: List<String>,
    val gradientOrientation: GradientOrientation,
) : TemplateViewBackgroundItemModel()
