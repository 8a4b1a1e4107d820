/*
 * Loads the background image list for one group in two steps. First, a JSON path chosen by group
 * is turned into a download URL by the resolver's selected provider. Then the API method for that
 * group fetches the URL. A failure in either step becomes a Failed response, and a successful
 * fetch wraps the list in Success.
 */
package background

import app.background.BackgroundGroup
import app.download.DownloadResult
import app.download.DownloadUrlResolver
import com.bramerel.editor.data_background.image.datasource.remote.model.BackgroundImageRemoteResponse
import kotlin.coroutines.cancellation.CancellationException

class BackgroundImageRemoteDataSource(
    private val api: BackgroundImageApi,
    private val service: DownloadUrlResolver
) {

    /**
     * Exceptions other than cancellation from the URL lookup or the fetch come back as Failed instead of being thrown.
     */
    suspend fun getBackgroundImages(group: BackgroundGroup): BackgroundImageRemoteResponse {
        try {
            val provider = service.selectProvider()
            // This when has no else branch, so adding a BackgroundGroup value stops compilation
            // here and in the fetch below until both are updated.
            val path = when (group) {
                BackgroundGroup.PAPER -> "backgrounds/images/paper/background_image_paper.json"
                BackgroundGroup.ADMIN -> "backgrounds/images/admin/admin_images.json"
                BackgroundGroup.NATURE -> "backgrounds/images/nature/background_image_nature.json"
                BackgroundGroup.GRADIENT -> "backgrounds/images/gradient/background_image_gradient.json"
                BackgroundGroup.WHITE -> "backgrounds/images/white/background_image_white.json"
            }
            val response = provider.fetchDownloadUrl(path)
            val data = when(response) {
                is DownloadResult.Failure -> {
                    // Returning from inside the when skips the fetch and passes on the resolver's
                    // own exception.
                    return BackgroundImageRemoteResponse.Failed(response.exception)
                }
                is DownloadResult.Success -> {
                    // Each group maps to its own API method, though every one of them takes only
                    // the resolved URL.
                    when (group) {
                        BackgroundGroup.PAPER -> api.fetchPaperImages(response.downloadableURL)
                        BackgroundGroup.ADMIN -> api.fetchAdminImages(response.downloadableURL)
                        BackgroundGroup.NATURE -> api.fetchNatureImages(response.downloadableURL)
                        BackgroundGroup.GRADIENT -> api.fetchGradientImages(response.downloadableURL)
                        BackgroundGroup.WHITE -> api.fetchWhiteImages(response.downloadableURL)
                    }
                }
            }

            return BackgroundImageRemoteResponse.Success(data)
        } catch(e: CancellationException) {
            throw e
        } catch(e: Exception) {
            return BackgroundImageRemoteResponse.Failed(e)
        }
    }
}
