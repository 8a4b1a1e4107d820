/*
 * Builds the curated pack list: up to three packs from each observed category, flattened in
 * category order and combined with the pro-feature flag and the current deeplink action. Each
 * emission from any of the three sources rebuilds the UI state through buildUiState and stores it
 * in mutableState.
 */
package template.packlist

import com.bramerel.editor.data_templates.datasource.local.model.TemplatePackWithTemplateList
import com.bramerel.editor.feature_templates.category.TemplatePackListFragmentViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

internal class CuratedCategoryLoader(
    private val viewModel: TemplatePackListFragmentViewModel
) {

    suspend fun load() {
        // combine emits nothing until all three flows have emitted at least once, and load keeps
        // suspending for as long as collection runs.
        combine(
            viewModel.templateDataLoader.templateRepository.localDataSource.dao.observeCategories()
                .map { entities ->
                    // At most three packs from each category
                    entities.map { entity ->
                        viewModel.templateDataLoader.getTemplatePacksSync(
                            entity.templateCategoryId
                        ).take(3)
                    }
                }.map { nestedList ->
                    val list = mutableListOf<TemplatePackWithTemplateList>()
                    // For example, category A with five packs and category B with two give A's
                    // first three packs, then B's two, for five in all.
                    nestedList.forEach { list.addAll(it) }
                    list
                },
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
