/*
 * Room-style access to overlay categories, packs and items. The read methods return Flows of
 * categories and of packs grouped with their overlays for one category. The default method
 * refreshOverlaysData combines the delete and insert calls into a full replacement of the stored
 * data.
 */
package app.overlay.dao

import com.bramerel.editor.data_overlay.datasource.local.model.OverlayCategoryItemEntity
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayItemEntity
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayPackItemEntity
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayPackWithOverlayList
import kotlinx.coroutines.flow.Flow

interface OverlayDao {
    fun getCategories(): Flow<List<OverlayCategoryItemEntity>>

    fun getPacksWithOverlays(overlayCategoryId: String): Flow<List<OverlayPackWithOverlayList>>

    suspend fun insertCategories(categories: List<OverlayCategoryItemEntity>)

    suspend fun insertPacks(packs: List<OverlayPackItemEntity>)

    suspend fun insertItems(items: List<OverlayItemEntity>)

    suspend fun deleteAllPacks()

    suspend fun deleteAllCategories()

    suspend fun deleteAllItems()

    suspend fun refreshOverlaysData(
        categories: List<OverlayCategoryItemEntity>,
        packs     : List<OverlayPackItemEntity>,
        items     : List<OverlayItemEntity>
    ) {
        // All three tables are cleared before any insert. Rows absent from the new lists are gone
        // afterwards, and empty lists leave the tables empty.
        deleteAllPacks()
        deleteAllCategories()
        deleteAllItems()
        // Inserts run in the order categories, then packs, then items.
        insertCategories(categories)
        insertPacks(packs)
        insertItems(items)
    }
}
