/*
 * Keeps a local color table filled from a remote source and returns its rows together with the
 * stored color history. getColorsSync decides whether to fetch, turns each remote color into an
 * entity carrying only its hex code, writes them through the local dao, then reads everything
 * back.
 */
package colors

import com.bramerel.editor.data_colors.datasource.remote.model.ColorsRemoteResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.colors2.ColorsLocalDataSource
import app.color.ColorItemEntity
import colorhistory.ColorHistoryDataSource
import colors.remote.ColorsRemoteDataSource
import w1.ColorsStore
import colors2.ColorsResult

class ColorsRepository(
    val colorsLocal: ColorsLocalDataSource,
    val colorsStore: ColorsStore,
    val colorsApi: ColorsRemoteDataSource,
) {
    /**
     * Fetches remotely only when the local store has no colors or forceRefresh is set. A failed
     * response maps to null, so the stored colors are kept.
     */
    suspend fun getColorsSync(forceRefresh: Boolean): ColorsResult {
        val shouldFetch = !colorsLocal.hasAnyColors() || forceRefresh
        if (shouldFetch) {
            val remote = colorsApi.getColors()
            val colors = when (remote) {
                is ColorsRemoteResponse.Success -> {
                    remote.colors.map { color ->
                        ColorItemEntity(
                            hexCode = color.hexCode
                        )
                    }
                }

                is ColorsRemoteResponse.Failed -> {
                    null
                }
            }
            // Only the insert moves to the IO dispatcher; the reads in the result below run in the
            // caller's context.
            withContext(Dispatchers.IO) {
                if (colors != null) colorsLocal.dao.insertColors(colors)
            }
        }
        // colorsStore.source must be a ColorHistoryDataSource, or this cast throws
        // ClassCastException.
        return ColorsResult(
            colorList = colorsLocal.dao.getColors(),
            historyColorList = (colorsStore.source as ColorHistoryDataSource).getColorHistory()
        )
    }
}
