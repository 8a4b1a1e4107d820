package com.bramerel.editor.data_templates.datasource.remote.model

/**
 * Represents a template pack (a series of templates), every template pack
 * contains its ID, name, optional type and a list of templates
 * */
data class TemplatePackRemoteItem(
    val templatePackId: String,
    val templatePackName: String,
    val templatePackType: String?,
    val templates: List<TemplateRemoteItem>
)
