/*
 * Local model of a template pack, linked to its category through templateCategoryId.
 */
package com.bramerel.editor.data_templates.datasource.local.model

import com.bramerel.editor.data_templates.datasource.remote.model.TemplatePackType

/**
 * A plain class, not a data class, so instances compare by reference.
 */
class TemplatePackItemEntity(
    val templatePackId: String,
    val templateCategoryId: String,
    val templatePackType: TemplatePackType,
    val templatePackName: String,
)
