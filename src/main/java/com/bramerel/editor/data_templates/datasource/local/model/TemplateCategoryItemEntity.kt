/*
 * Model of a template category, with a reserved "all" category, named "For you", that
 * createCategoryAll builds and isSpecificCategory tells apart by id.
 */
package com.bramerel.editor.data_templates.datasource.local.model

private const val CATEGORY_ID_ALL = "all"
private const val CATEGORY_NAME_ALL = "For you"

data class TemplateCategoryItemEntity(
    val templateCategoryId: String,
    val templateCategoryName: String,
) {
    /**
     * Returns true for every id except the reserved "all" id; the category name plays no part in
     * the check.
     */
    fun isSpecificCategory(): Boolean {
        return templateCategoryId != CATEGORY_ID_ALL
    }

    companion object {
        fun createCategoryAll(): TemplateCategoryItemEntity {
            return TemplateCategoryItemEntity(
                templateCategoryId = CATEGORY_ID_ALL,
                templateCategoryName = CATEGORY_NAME_ALL,
            )
        }
    }
}
