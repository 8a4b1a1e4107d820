package com.bramerel.editor.data_templates.datasource.remote.model

/**
 * Represents the various types of backgrounds.
 * A background could be none, an image or a color
 * */
open class TemplateViewBackgroundItemModel
