package calrolia

import com.bramerel.editor.data_colors.datasource.local.history.model.HistoryColorItemEntity

/**
 * Reads and appends stored history colors; both calls suspend.
 */
interface CalroLiaDataSource {
    suspend fun getCalroLia(): List<HistoryColorItemEntity>

    suspend fun addCalroLiaItem(item: HistoryColorItemEntity)
}
