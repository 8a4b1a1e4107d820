/*
 * Turns the colour catalogue download into a response value. It asks the resolver for a URL and
 * then fetches and parses the list through the API, so callers branch on Success or Failed instead
 * of catching exceptions.
 */
package com.bramerel.editor.data_background.color.datasource.remote

import app.download.DownloadResult
import app.download.DownloadUrlResolver
import com.bramerel.editor.data_background.color.datasource.remote.model.BackgroundColorsRemoteResponse
import kotlin.coroutines.cancellation.CancellationException

class BackgroundColorsRemoteDataSource(
    private val api: BackgroundColorsApi,
    private val assetProvider: DownloadUrlResolver
) {

    /**
     * Resolves the catalogue's download URL, then fetches it; any failure other than cancellation becomes Failed.
     */
    suspend fun getBackgroundColors(): BackgroundColorsRemoteResponse = try {
        // The path is relative, and the selected provider turns it into a downloadable URL. If
        // that step fails, the API is never called.
        when (val urlResult = assetProvider.selectProvider().fetchDownloadUrl("backgrounds/colors/background_colors.json")) {
            is DownloadResult.Failure -> BackgroundColorsRemoteResponse.Failed(urlResult.exception)
            is DownloadResult.Success ->
                BackgroundColorsRemoteResponse.Success(api.fetchBackgroundColors(urlResult.downloadableURL))
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it still stops the calling coroutine and is not turned
        // into a Failed result.
        throw e
    } catch (e: Exception) {
        BackgroundColorsRemoteResponse.Failed(e)
    }
}
