/*
 * Serves background colours from local storage and refreshes them from the remote catalogue when
 * needed. A successful fetch is mapped to entities and written on the IO dispatcher, and the table
 * is then read back for the caller.
 */
package com.bramerel.editor.data_background.color

import app.backgroundcolors.BackgroundColorsLocalDataSource
import app.backgroundcolors.InsertBackgroundColorsAction
import com.bramerel.editor.data_background.color.datasource.local.model.BackgroundColorItemEntity
import com.bramerel.editor.data_background.color.datasource.remote.BackgroundColorsRemoteDataSource
import com.bramerel.editor.data_background.color.datasource.remote.model.BackgroundColorsRemoteResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundColorsRepository(
    val localDataSource: BackgroundColorsLocalDataSource,
    private val remoteDataSource: BackgroundColorsRemoteDataSource,
) {

    /**
     * Fetches when nothing is stored or a refresh is due; a successful fetch stores the colours
     * and then runs fetchStrategy. The answer is always read from storage.
     */
    suspend fun getBackgroundColors(
        forceRefresh: Boolean,
        fetchStrategy: suspend () -> Unit,
    ): List<BackgroundColorItemEntity> {
        // A failed fetch is ignored. The caller then gets the rows already stored, or an empty
        // list when there are none, and fetchStrategy does not run.
        if (!localDataSource.hasAnyColors() || forceRefresh) {
            val response = remoteDataSource.getBackgroundColors()
            if (response is BackgroundColorsRemoteResponse.Success) {
                val colors = response.colors.map {
                    BackgroundColorItemEntity(it.backgroundColorId, it.colorHexCodeList, it.gradientOrientation)
                }
                // The insert finishes before fetchStrategy starts.
                withContext(Dispatchers.IO) {
                    InsertBackgroundColorsAction(localDataSource, colors)()
                }
                fetchStrategy()
            }
        }
        // The table is read after a fetch as well, so the result is what the insert actually
        // stored.
        return localDataSource.dao.getBackgroundColors()
    }
}
