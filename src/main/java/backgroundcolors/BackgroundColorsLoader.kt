/*
 * Loads background colors from the repository, asking the fetch decider whether a remote fetch is
 * due under one fixed key.
 */
package backgroundcolors

import app.dataloader.RemoteFetcherDecider
import com.bramerel.editor.data_background.color.BackgroundColorsRepository
import com.bramerel.editor.data_background.color.datasource.local.model.BackgroundColorItemEntity

class BackgroundColorsLoader(
    private val dataSource: BackgroundColorsRepository,
    private val preferences: RemoteFetcherDecider,
) {
    suspend fun getBackgroundColorsSync(): List<BackgroundColorItemEntity> {

        val isExpired = preferences.shouldFetchFromRemote(FETCH_KEY)

        // The fetch time is recorded only when the repository invokes this callback, so skipped
        // fetches leave the timer unchanged.
        return dataSource.getBackgroundColors(isExpired, fetchStrategy = {
            preferences.recordFetchTime(FETCH_KEY)
        })
    }

    companion object {
        private const val FETCH_KEY = "key_data_loader_background_colors"
    }
}
