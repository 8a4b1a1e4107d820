/*
 * Loads frame overlay items for an overlay type in two steps: it resolves a download URL for the
 * type's JSON path through the selected provider, then fetches that URL with the remote service.
 * Both outcomes come back as a Success or Failed response.
 */
package frame.overlay.remote

import app.download.DownloadResult
import app.download.DownloadUrlResolver
import app.frame.overlay.OverlayType
import com.bramerel.editor.data_frames.overlay.datasource.remote.model.FrameOverlayRemoteResponse
import kotlin.coroutines.cancellation.CancellationException

class FrameOverlayRemoteDataSource(
    private val remoteService: FrameOverlayRemoteService,
    private val assetSource: DownloadUrlResolver,
) {
    /**
     * Throws only on cancellation: a resolver failure or any other exception from the fetch comes back as Failed.
     */
    suspend fun getFrameOverlays(type: OverlayType): FrameOverlayRemoteResponse =
        try {
            // Each overlay type maps to a fixed JSON path, and the second when picks the matching
            // fetch, so a new OverlayType needs a branch in both.
            val path =
                when (type) {
                    OverlayType.POLAROID -> "/frames/polaroid/frame_overlay_polaroid.json"
                    OverlayType.ADMIN -> "/frames/admin_frame_overlay/admin_frame_overlay.json"
                }
            when (val remoteJsonResult = assetSource.selectProvider().fetchDownloadUrl(path)) {
                is DownloadResult.Failure -> FrameOverlayRemoteResponse.Failed(remoteJsonResult.exception)
                is DownloadResult.Success -> {
                    val entityList =
                        when (type) {
                            OverlayType.POLAROID -> remoteService.fetchPolaroidOverlays(remoteJsonResult.downloadableURL)
                            OverlayType.ADMIN -> remoteService.fetchAdminOverlays(remoteJsonResult.downloadableURL)
                        }
                    FrameOverlayRemoteResponse.Success(entityList)
                }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            FrameOverlayRemoteResponse.Failed(exception)
        }
}
