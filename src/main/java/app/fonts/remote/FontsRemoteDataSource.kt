/*
 * Loads the font catalog in two steps. It first resolves a download URL for the catalog file
 * through the selected provider, then fetches the font list from that URL. Failures in either step
 * come back as FontsRemoteResponse.Failed instead of being thrown, except coroutine cancellation.
 */
package app.fonts.remote

import app.download.DownloadResult
import app.download.DownloadUrlResolver
import kotlin.coroutines.cancellation.CancellationException
import com.bramerel.editor.data_fonts.datasource.fonts.remote.model.FontsRemoteResponse

/**
 * Module: data_fonts
 * Layer: datasource
 * Component: remote
 * Type: datasource
 * Notes: Maps remote failures to FontsRemoteResponse.Failed.
 */
class FontsRemoteDataSource(
    private val api: FontsRemoteApi,
    private val assetSource: DownloadUrlResolver
) {
    suspend fun getFonts(): FontsRemoteResponse {
        return try {
            when (val result = assetSource.selectProvider().fetchDownloadUrl("fonts/fonts_v2.json")) {
                is DownloadResult.Failure -> {
                    FontsRemoteResponse.Failed(result.exception)
                }

                is DownloadResult.Success -> {
                    FontsRemoteResponse.Success(api.fetchFonts(result.downloadableURL))
                }
            }
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation still stops the caller instead of turning
            // into a Failed result.
            throw exception
        } catch (exception: Exception) {
            FontsRemoteResponse.Failed(exception)
        }
    }
}
