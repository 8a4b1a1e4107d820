/*
 * Loads filter groups in two steps. First it resolves a download URL for the fixed filters asset
 * path through the selected provider, then it fetches and decodes the JSON at that URL. Every
 * outcome is wrapped as a success or failure response instead of propagating.
 */
package filters.remote

import app.download.DownloadResult
import app.download.DownloadUrlResolver
import com.bramerel.editor.data_filters.datasource.remote.model.FiltersDataRemoteResponse
import kotlin.coroutines.cancellation.CancellationException

class FiltersRemoteDataSource(
    private val api: FiltersRemoteApi,
    private val assetReaderProvider: DownloadUrlResolver,
) {
    suspend fun getFilters() : FiltersDataRemoteResponse {
        return try {
            // A resolution failure returns Failed with the provider's exception, and no request is
            // made.
            when (val result = assetReaderProvider.selectProvider().fetchDownloadUrl("filters/filters.json")) {
                is DownloadResult.Failure -> {
                    FiltersDataRemoteResponse.Failed(result.exception)
                }
                is DownloadResult.Success -> {
                    FiltersDataRemoteResponse.Success(api.fetchFilterGroups(result.downloadableURL))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the general Exception handler
            // below.
            throw e
        } catch (e: Exception) {
            // Network or decoding errors become a Failed response.
            return FiltersDataRemoteResponse.Failed(e)
        }
    }
}
