package com.bramerel.editor.data_templates.datasource.remote.model

/**
 * Represents a category from the remote source, every category
 * contains its ID, name and a list of template packs.
 * */
data class TemplateCategoryRemoteItem(
    val categoryId: String,
    val categoryName: String,
    val templatePackList: List<TemplatePackRemoteItem>,
)
