/*
 * Declares count, read, insert and delete calls for stored filter groups; replaceAll runs
 * deleteAll and then insertAll, so an empty list leaves nothing stored.
 */
package data.filtergroup

import com.bramerel.editor.data_filters.datasource.local.model.FiltersGroupItemEntity

interface FilterGroupDao {

    suspend fun getCount(): Int

    suspend fun getAll(): List<FiltersGroupItemEntity>

    suspend fun insertAll(filterGroups: List<FiltersGroupItemEntity>)

    suspend fun deleteAll()

    // Leaves exactly the given groups stored.
    suspend fun replaceAll(filterGroups: List<FiltersGroupItemEntity>) {
        deleteAll()
        insertAll(filterGroups)
    }
}
