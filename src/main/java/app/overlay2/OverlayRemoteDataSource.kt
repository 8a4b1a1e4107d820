package app.overlay2

import app.download.DownloadResult
import app.download.DownloadUrlResolver
import com.bramerel.editor.data_overlay.datasource.remote.model.OverlayCategoriesResponse
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

class OverlayRemoteDataSource(
    private val api: OverlayApi,
    private val assetSource: DownloadUrlResolver,
) {

    /**
     * Throws only on cancellation. Other errors from provider selection, URL lookup or the request all become Failed.
     */
    suspend fun getOverlays(): OverlayCategoriesResponse {
        return try {
            val assetDownloadProvider = assetSource.selectProvider()
            val downloadUrl = assetDownloadProvider.fetchDownloadUrl("overlays/overlays.json")
            when(downloadUrl){
                is DownloadResult.Failure -> {
                    OverlayCategoriesResponse.Failed(downloadUrl.exception)
                }
                is DownloadResult.Success -> {
                    val list = api.getOverlayCategories(downloadUrl.downloadableURL)
                    val filteredList = list.filter {
                        // Drops categories named "admin" in any letter case. Lowercasing uses the
                        // root locale.
                        it.categoryName.lowercase(Locale.ROOT) != "admin"
                    }
                    OverlayCategoriesResponse.Success(filteredList)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            OverlayCategoriesResponse.Failed(e)
        }
    }

}
