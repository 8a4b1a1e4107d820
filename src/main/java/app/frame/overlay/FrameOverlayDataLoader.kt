/*
 * Loads frame overlay entities of one type. It first asks the RemoteFetcherDecider, under a fixed
 * key, whether to fetch remotely, then passes that flag and the type to the repository.
 */
package app.frame.overlay

import overlayrepository.FrameOverlayRepository
import app.dataloader.RemoteFetcherDecider
import com.bramerel.editor.data_frames.overlay.datasource.local.model.FrameOverlayItemEntity

class FrameOverlayDataLoader(
        private val overlayRepository: FrameOverlayRepository,
        private val dataLoader: RemoteFetcherDecider
) {

    suspend fun loadFrameOverlays(type: OverlayType): List<FrameOverlayItemEntity> {
        val shouldLoadFromRemote = dataLoader.shouldFetchFromRemote("key_data_loader_frame_overlay")
        return overlayRepository.getFrameOverlaysSync(type, shouldLoadFromRemote)
    }

}
