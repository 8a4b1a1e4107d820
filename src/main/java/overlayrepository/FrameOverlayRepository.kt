/*
 * Supplies the frame overlays of one overlay type from the local store, refreshing that store from
 * the remote source first when it is empty or a refresh is requested. Remote overlays are mapped
 * to entities tagged with the type's groupId, inserted, and then read back. Every return path
 * reads from the local store, so callers get stored rows and not the response itself.
 */
package overlayrepository

import app.frame.overlay.OverlayType
import app.frameoverlay.FrameOverlayLocalDataSource
import com.bramerel.editor.data_frames.overlay.datasource.local.model.FrameOverlayItemEntity
import com.bramerel.editor.data_frames.overlay.datasource.remote.model.FrameOverlayRemoteResponse
import frame.overlay.remote.FrameOverlayRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FrameOverlayRepository(
    private val remoteDataSource: FrameOverlayRemoteDataSource,
    private val frameOverlayLocalDataSource: FrameOverlayLocalDataSource
) {

    suspend fun getFrameOverlaysSync(
        overlayType: OverlayType,
        shouldFetchFromRemote: Boolean
    ): List<FrameOverlayItemEntity> {
        val hasLocalData = frameOverlayLocalDataSource.hasAnyFrameOverlays(overlayType)

        // Refresh from remote when nothing is stored locally or a refresh is forced
        if (!hasLocalData || shouldFetchFromRemote) {
            // A failed remote call yields null, which returns the stored overlays untouched.
            val fetchedOverlays = fetchFrameOverlaysFromRemote(overlayType)
                ?: return frameOverlayLocalDataSource.frameOverlayDao.loadFrameOverlays(overlayType.groupId)

            // The insert runs on the IO dispatcher and finishes before the read below, so that
            // read sees the new rows.
            withContext(Dispatchers.IO) {
                frameOverlayLocalDataSource.insertFrameOverlays(
                    overlayType,
                    fetchedOverlays
                )
            }
        }

        return frameOverlayLocalDataSource.frameOverlayDao.loadFrameOverlays(overlayType.groupId)
    }

    private suspend fun fetchFrameOverlaysFromRemote(
        overlayType: OverlayType,
    ): List<FrameOverlayItemEntity>? {
        // Failures become null, so no error reaches the caller.
        return when (val frameOverlaysRemoteResponse =
            remoteDataSource.getFrameOverlays(overlayType)) {
            is FrameOverlayRemoteResponse.Failed -> null
            is FrameOverlayRemoteResponse.Success -> {
                // Each entity is tagged with the requested type's groupId, the key that
                // loadFrameOverlays filters on, so these rows come back on the next read.
                frameOverlaysRemoteResponse.frameOverlays.map { overlay ->
                    FrameOverlayItemEntity(
                        overlay.frameId,
                        overlay.frameOverlayPreviewUrl,
                        overlay.frameOverlayUrl,
                        overlay.frameOverlayMaskUrls,
                        overlayType.groupId
                    )
                }
            }
        }
    }

}
