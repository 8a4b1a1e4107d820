/*
 * Holds one background layer of a template: its type string, opacity, lock flag and nested
 * background model.
 */
package com.bramerel.editor.data_templates.datasource.remote.model

data class TemplateViewItemBackground(
    val templateViewItemType: String,
    val opacity: Float,
    val locked: Boolean,
    val backgroundItemModel: TemplateViewBackgroundItemModel
) : TemplateViewItem()
