package app.fonts

import app.dataloader.RemoteFetcherDecider
import app.fonts4.FontsRepository
import app.settings.Settings
import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.font.picker.FontItemViewState

/**
 * Loads fonts through the repository, letting the fetch decider choose whether
 * the remote source is queried and recording the fetch time once loading is done.
 */
class FontsLoader(
    private val fontRepository: FontsRepository,
    val settings: Settings,
    private val cache: RemoteFetcherDecider
) {
    /**
     * Provides the fonts as a flow running on the IO dispatcher.
     */
    suspend fun getFonts(): Flow<List<FontItemEntity>> {
        // The decision is taken once, before the flow is built, under the same key that
        // getFontsSync reads and records.
        val shouldFetch = cache.shouldFetchFromRemote(
            dataLoaderKey = "key_data_loader_font"
        )
        // The fetch time is recorded only when the repository invokes onLoaded, not when the flow
        // is created.
        return fontRepository.getFonts(
            shouldFetch,
            onLoaded = { cache.recordFetchTime(dataLoaderKey = "key_data_loader_font") }
        ).flowOn(Dispatchers.IO)
    }


    /**
     * Returns the fonts, fetching from the remote source first if needed.
     */
    suspend fun getFontsSync(): List<FontItemEntity> {
        // Shares the key with getFonts, so either path's recorded fetch counts for both.
        val shouldFetch = cache.shouldFetchFromRemote(
            dataLoaderKey = "key_data_loader_font"
        )

        val freshSnapshot = fontRepository.getFontsSync(
            shouldFetch,
            onResult = {
                cache.recordFetchTime(dataLoaderKey = "key_data_loader_font")
            }
        )

        return freshSnapshot
    }

    /**
     * The fonts as the font panel lists them: none selected or loaded yet.
     */
    suspend fun fonts(): Flow<List<FontItemViewState>> =
        getFonts().map { fonts -> fonts.map { FontItemViewState(it, false) } }
}
