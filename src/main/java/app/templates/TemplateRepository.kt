/*
 * Fetches template categories from the remote source, reports the outcome through
 * categoriesResult, and copies a successful response into the local store. loadTemplates runs the
 * whole path. It marks the result Loading and calls the remote source. It then either records the
 * error, or flattens the nested category, pack and template tree into three flat entity lists.
 * Those lists are saved together on the IO dispatcher before the caller's callback runs.
 * categoriesResult is the only state, and the private setter leaves loadTemplates as its sole
 * writer.
 */
package app.templates

import com.bramerel.editor.data_templates.datasource.local.model.TemplateCategoryItemEntity
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity
import com.bramerel.editor.data_templates.datasource.local.model.TemplatePackItemEntity
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateCategoriesResponse
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateCategoryRemoteItem
import com.bramerel.editor.data_templates.datasource.remote.model.TemplatePackType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result
import template.TemplateRemoteDataSource
import app.templates.local.TemplateLocalDataSource

class TemplateRepository(
    val localDataSource: TemplateLocalDataSource,
    private val remoteDataSource: TemplateRemoteDataSource
) {

    /**
     * Null until the first call with shouldFetch true. After that it holds Loading, Success or
     * Error from the latest fetch.
     */
    var categoriesResult: Result<List<TemplateCategoryRemoteItem>>? = null
        private set

    suspend fun loadTemplates(
        shouldFetch: Boolean,
        onDataLoaded: suspend () -> Unit
    ) {
        // When shouldFetch is false nothing is fetched and categoriesResult keeps its previous value.
        if (!shouldFetch){
            return
        }

        // Set before the network call, so anyone reading categoriesResult during the fetch sees
        // that it is in progress.
        categoriesResult = Result.Loading

        val templateResponse = remoteDataSource.getTemplates()
        // Only a Success response is written to the local store and triggers onDataLoaded. A
        // Failed one only records its error.
        if (templateResponse is TemplateCategoriesResponse.Success) {
            val templateList = templateResponse.templateCategoryRemoteItems
            categoriesResult = Result.Success(templateList)

            // The flattened tables keep each parent's id on every pack and template, so the
            // nesting can be rebuilt. For example, one category with two packs of three templates
            // each yields 1, 2 and 6 entities.
            val categoryEntityList = arrayListOf<TemplateCategoryItemEntity>()
            val templatePackEntityList = arrayListOf<TemplatePackItemEntity>()
            val templateEntityList = arrayListOf<TemplateItemEntity>()

            // Local DB
            templateList.forEach { category ->
                categoryEntityList.add(
                    TemplateCategoryItemEntity(
                        templateCategoryId = category.categoryId,
                        templateCategoryName = category.categoryName
                    )
                )

                category.templatePackList.forEach { templatePack ->
                    templatePackEntityList.add(
                        TemplatePackItemEntity(
                            templatePackId = templatePack.templatePackId,
                            templateCategoryId = category.categoryId,
                            templatePackType = TemplatePackType.values().firstOrNull {
                                // Matched by exact, case-sensitive enum name. Any string that
                                // matches no name, including one that differs only in case,
                                // becomes UNKNOWN.
                                it.name == templatePack.templatePackType
                            } ?: TemplatePackType.UNKNOWN,
                            templatePackName = templatePack.templatePackName
                        )
                    )

                    // Each template's small preview URL falls back to its full preview URL when
                    // the remote item has none.
                    templatePack.templates.forEach { template ->
                        templateEntityList.add(
                            TemplateItemEntity(
                                templateId = template.templateId,
                                templatePackId = templatePack.templatePackId,
                                templateName = template.templateName,
                                templatePreviewUrl = template.templatePreviewUrl,
                                templatePreviewUrlSmall = template.templatePreviewUrlSmall
                                    ?: template.templatePreviewUrl,
                                templateSize = template.templateSize,
                                isPro = template.isPro,
                                templateViewItemEntityList = template.templateViewItemEntityList
                            )
                        )
                    }
                }
            }

            // All three lists are saved in one call on the IO dispatcher, and loadTemplates
            // suspends until the save returns.
            withContext(Dispatchers.IO) {
                localDataSource.saveTemplates(
                    categoryEntityList,
                    templatePackEntityList,
                    templateEntityList
                )
            }

            // Runs only after the save has finished, so the callback can read the newly stored
            // templates.
            onDataLoaded()
        } else if (templateResponse is TemplateCategoriesResponse.Failed) {
            // The failure is stored, not thrown, and onDataLoaded is not called on this path.
            categoriesResult = Result.Error(
                templateResponse.throwable
            )
        }
    }
}
