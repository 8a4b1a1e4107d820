package data.filtergroup

import com.bramerel.editor.data_filters.datasource.local.model.FiltersGroupItemEntity

/**
 * The stored side of the filter groups: FiltersRepository reads and replaces them through this.
 */
class FiltersRemoteDataSource(val filtersDao: FilterGroupDao) {

    suspend fun isCacheValid(): Boolean = filtersDao.getCount() > 0

    suspend fun saveFilters(filterGroups: List<FiltersGroupItemEntity>) = filtersDao.replaceAll(filterGroups)
}
