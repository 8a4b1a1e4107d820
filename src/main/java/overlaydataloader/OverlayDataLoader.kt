/*
 * Reloads overlays from remote or local storage, as the decider chooses for this key, and passes a
 * callback that records the fetch time under the same key.
 */
package overlaydataloader

import app.dataloader.RemoteFetcherDecider
import app.overlay3.OverlayRepository
import javax.inject.Inject

class OverlayDataLoader @Inject constructor(
    val overlayRepository: OverlayRepository,
    private val cache: RemoteFetcherDecider,
) {
    suspend fun reload() {
        val cacheName = "key_data_loader_overlay"

        val shouldFetchFromRemote = cache.shouldFetchFromRemote(cacheName)
        overlayRepository.loadOverlays(shouldFetchFromRemote) {
            cache.recordFetchTime(cacheName)
        }
    }
}
