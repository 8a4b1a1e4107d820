/*
 * Pairs one template pack with the list of template items that belong to it.
 */
package com.bramerel.editor.data_templates.datasource.local.model

data class TemplatePackWithTemplateList(
    val templatePack: TemplatePackItemEntity,
    val templateItems: List<TemplateItemEntity>,
)
