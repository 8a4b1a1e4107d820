/*
 * Loads filter groups from the repository. It forces a remote refresh when the decider says the
 * filters key is due, and it records the fetch time whenever a refresh happens.
 */
package app.filters

import app.dataloader.RemoteFetcherDecider
import app.filters2.FiltersRepository
import com.bramerel.editor.data_filters.datasource.local.model.FiltersGroupItemEntity
import com.bramerel.editor.data_filters.datasource.remote.model.FilterItemRemoteModel

class FiltersDataLoader(
    private val remoteSource: FiltersRepository,
    private val keyValueStore: RemoteFetcherDecider,
) {
    suspend fun getFilters(): List<FiltersGroupItemEntity> {
        return remoteSource.getFiltersSync(
            forceRefresh = keyValueStore.shouldFetchFromRemote(
                "key_data_loader_filters"
            ),
            onRefresh = {
                keyValueStore.recordFetchTime("key_data_loader_filters")
            }
        )
    }

    suspend fun getFilterItem(filterId: String): FilterItemRemoteModel? {
        // Reloads every group on each call, flattens their items and returns the first item whose
        // filterId matches, or null if none does.
        return getFilters()
            .flatMap { filtersGroupItemEntity -> filtersGroupItemEntity.filterItems }
            .firstOrNull { filterItemRemoteModel -> filterItemRemoteModel.filterId == filterId }
    }
}
