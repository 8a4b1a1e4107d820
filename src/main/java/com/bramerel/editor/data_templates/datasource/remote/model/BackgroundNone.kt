package com.bramerel.editor.data_templates.datasource.remote.model

/**
 * Represents a concrete type of background which has no content displayed.
 * */
class BackgroundNone(
    val templateViewBackgroundItemType: String,
) : TemplateViewBackgroundItemModel()
