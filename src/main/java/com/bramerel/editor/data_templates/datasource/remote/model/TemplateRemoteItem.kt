package com.bramerel.editor.data_templates.datasource.remote.model

import com.bramerel.editor.base_model.TemplateProjectSize

/**
 * Represents a template from the remote source.
 * Every template contains its ID, template name, the URLs of the template preview
 * image and the size of the template.
 * */
data class TemplateRemoteItem(
    val templateId: String,
    val templateName: String,
    val templatePreviewUrl: String,
    val templatePreviewUrlSmall: String?,
    val templateSize: TemplateProjectSize,
    val isPro: Boolean,
    val templateViewItemEntityList: List<TemplateViewItem>
)
