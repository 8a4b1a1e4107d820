/*
 * Wraps the outcome of fetching template categories: the category list on success, or the
 * throwable on failure.
 */
package com.bramerel.editor.data_templates.datasource.remote.model

sealed interface TemplateCategoriesResponse {
    data class Success(val templateCategoryRemoteItems: List<TemplateCategoryRemoteItem>):
        TemplateCategoriesResponse

    data class Failed(val throwable: Throwable):
        TemplateCategoriesResponse
}
