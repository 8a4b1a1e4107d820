/*
 * Local model of one template: its ids, its name, full and small preview URLs, its project size,
 * its pro flag and its view items.
 */
package com.bramerel.editor.data_templates.datasource.local.model

import com.bramerel.editor.base_model.TemplateProjectSize
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItem

/**
 * Stores the view items as the remote TemplateViewItem type, not as a separate local type.
 */
data class TemplateItemEntity(
    val templateId: String,
    val templateName: String,
    val templatePackId: String,
    val templatePreviewUrl: String,
    val templatePreviewUrlSmall: String,
    val templateSize: TemplateProjectSize,
    val isPro: Boolean,
    val templateViewItemEntityList: List<TemplateViewItem>,
)
