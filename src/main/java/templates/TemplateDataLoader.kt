/*
 * Reads template packs for a category from the local DAO, dropping packs of UNKNOWN type, and
 * starts background reloads through the template repository. A reload asks the decider whether to
 * fetch remotely under key_data_loader_template, then records a fetch time under the same key once
 * the repository reports its data loaded.
 */
package templates

import app.dataloader.RemoteFetcherDecider
import app.templates.TemplateRepository
import com.bramerel.editor.data_templates.datasource.local.model.TemplatePackWithTemplateList
import com.bramerel.editor.data_templates.datasource.remote.model.TemplatePackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import result.Result

class TemplateDataLoader(
    val templateRepository: TemplateRepository,
    private val shouldFetchFromRemote: RemoteFetcherDecider,
    private val dataLoaderCoroutineDispatcher: CoroutineScope,
) {

    /**
     * Suspends on the DAO query and returns an empty list if every matching pack is UNKNOWN.
     */
    suspend fun getTemplatePacksSync(categoryName: String): List<TemplatePackWithTemplateList> {
        return templateRepository.localDataSource.dao.getPackWithTemplates(categoryName)
            .filter { it.templatePack.templatePackType != TemplatePackType.UNKNOWN }
    }

    /**
     * Reloads the templates in the background; skipped while the categories are still loading.
     */
    fun reload() {
        dataLoaderCoroutineDispatcher.launch {
            val shouldFetch = shouldFetchFromRemote.shouldFetchFromRemote("key_data_loader_template")

            val categoryList = templateRepository.categoriesResult
            // Returns only from the launched coroutine, and the scope keeps running.
            if (categoryList is Result.Loading) return@launch

            templateRepository.loadTemplates(
                shouldFetch = shouldFetch,
                onDataLoaded = {
                    shouldFetchFromRemote.recordFetchTime("key_data_loader_template")
                }
            )
        }
    }
}
