/*
 * Reloads stickers, fetching from remote only when the decider says the sticker key is due, and
 * records fetch times under that same key.
 */
package app.sticker.loader

import app.dataloader.RemoteFetcherDecider
import app.sticker.repository.StickerRepository

class StickerDataLoader(
    val stickerRepository: StickerRepository,
    private val cache: RemoteFetcherDecider
) {
    suspend fun reload() {
        val shouldFetchFromRemote = cache.shouldFetchFromRemote("key_data_loader_sticker")
        stickerRepository.loadStickers(shouldFetchFromRemote) {
            cache.recordFetchTime("key_data_loader_sticker")
        }
    }
}
