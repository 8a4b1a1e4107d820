/*
 * Suspending reads and additions of colour history entries, each stored as a
 * HistoryColorItemEntity.
 */
package colorhistory

import com.bramerel.editor.data_colors.datasource.local.history.model.HistoryColorItemEntity

interface ColorHistoryDataSource {
    suspend fun getColorHistory(): List<HistoryColorItemEntity>

    suspend fun addColorHistoryItem(item: HistoryColorItemEntity)
}
