/*
 * Returns the stored filter groups, first refreshing them from a remote fetch when the cache is
 * invalid or a refresh is forced. The fetched groups are copied field by field into stored
 * entities and saved, then the onRefresh callback runs before the stored list is read back. A
 * failed fetch skips both saving and the callback and returns what is already stored.
 */
package app.filters2

import com.bramerel.editor.data_filters.datasource.local.model.FiltersGroupItemEntity
import com.bramerel.editor.data_filters.datasource.remote.model.FiltersDataRemoteResponse
import filters.remote.FiltersRemoteDataSource as FiltersRemoteFetcher
import data.filtergroup.FiltersRemoteDataSource

class FiltersRepository(
    private val remoteDataSource: FiltersRemoteDataSource,
    private val localDataSource: FiltersRemoteFetcher
) {
    suspend fun getFiltersSync(
        forceRefresh: Boolean,
        onRefresh:  suspend () -> Unit
    ): List<FiltersGroupItemEntity> {
        // Either an invalid cache or forceRefresh triggers a fetch; with a valid cache and no
        // force, nothing is fetched.
        val shouldFetchRemote = !remoteDataSource.isCacheValid() || forceRefresh
        if (shouldFetchRemote) {
            val model = when (val response = localDataSource.getFilters()) {
                is FiltersDataRemoteResponse.Success -> {
                    val filters= response.filterGroupList.map {
                        with(it){
                            FiltersGroupItemEntity(
                                filterGroupId = filterGroupId,
                                filterGroupName = filterGroupName,
                                filterGroupCoverUrl = filterGroupCoverUrl,
                                filterGroupColorHexCode = filterGroupColorHexCode,
                                filterGroupTextColorHexCode = filterGroupTextColorHexCode,
                                filterItems = filterItems,
                            )
                        }
                    }
                    filters
                }
                is FiltersDataRemoteResponse.Failed -> {
                    // A failed fetch keeps and returns the stored groups.
                    return remoteDataSource.filtersDao.getAll()
                }
            }
            remoteDataSource.saveFilters(model)
            // Runs only after a successful save, so the callback never fires on a failed fetch or
            // a skipped refresh.
            onRefresh()
        }
        return remoteDataSource.filtersDao.getAll()
    }

}
