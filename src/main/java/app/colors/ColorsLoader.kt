/*
 * Records picked colors into the repository's history and loads colors through the repository,
 * letting the decider choose on each call whether a remote fetch happens.
 */
package app.colors

import app.dataloader.RemoteFetcherDecider
import colors.ColorsRepository
import colors2.ColorsResult
import com.bramerel.editor.data_colors.datasource.local.history.model.HistoryColorItemEntity

class ColorsLoader(
    val colorDatabase: ColorsRepository,
    val keyValueStore: RemoteFetcherDecider
) {

    suspend fun addColorToHistory(color: String) {
        // The timestamp is wall-clock milliseconds taken when the entry is built.
        val historyColorItemEntity = HistoryColorItemEntity(
            color,
            System.currentTimeMillis()
        )
        colorDatabase.colorsStore.colorHistory.addColorHistoryItem(
            historyColorItemEntity
        )
    }

    suspend fun getColorsSync(): ColorsResult {
        val fetchRemote = keyValueStore.shouldFetchFromRemote("key_data_loader_colors")
        val colors = colorDatabase.getColorsSync(fetchRemote)
        return colors
    }
}
