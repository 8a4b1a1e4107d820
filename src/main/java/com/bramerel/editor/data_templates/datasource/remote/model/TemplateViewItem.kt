package com.bramerel.editor.data_templates.datasource.remote.model

/**
 * Represents the components that build a template.
 * */
open class TemplateViewItem
