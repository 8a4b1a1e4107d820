/*
 * Feeds the pack list screen with every pack of one category. Packs observed from the DAO by
 * categoryId are combined with the pro-feature flag and deeplink action, and each resulting UI
 * state is stored in mutableState.
 */
package template.packlist

import com.bramerel.editor.feature_templates.category.TemplatePackListFragmentViewModel
import kotlinx.coroutines.flow.combine
import templates.TemplatePackListFlow

internal class SpecificCategoryLoader(
    private val category: CategoryDestination.Category,
    private val viewModel: TemplatePackListFragmentViewModel
) {

    suspend fun load() {
        // Unlike the curated loader, no per-category limit applies, and a change in any source
        // rebuilds the whole state.
        combine(
            TemplatePackListFlow(
                viewModel.templateDataLoader.templateRepository.localDataSource.dao
                    .observeTemplatePacks(category.categoryId)
            ),
            viewModel.resources.igaProFeatureFeed,
            viewModel.deeplinkManager.deeplinkAction
        ) { packList, isIgaEnabled, deeplinkAction ->
            viewModel.buildUiState(
                allPacks = packList,
                isIgaEnabled = isIgaEnabled,
                deeplinkAction = deeplinkAction
            )
        }.collect { viewModel.mutableState.value = it }
    }
}
