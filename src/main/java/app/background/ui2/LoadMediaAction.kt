/*
 * Loads the next page of device images in the view model's scope. It first publishes Loading with
 * the default rows and the media already shown. It then advances the page request, asks the
 * repository for images and publishes Success with the defaults, the earlier media and the new
 * page.
 */
package app.background.ui2

import androidx.lifecycle.viewModelScope
import app.imagemedia.ImageMediaPageRequest
import kotlinx.coroutines.launch

class LoadMediaAction(private val fragment: BackgroundMediaFragment) : () -> Unit {

    override fun invoke() {
        val mediaViewModel = fragment.mediaViewModel
        mediaViewModel.viewModelScope.launch {

            // Keep the already loaded images while the next page is loading
            val state = mediaViewModel.mediaStateMutable.value
            // The default rows are rebuilt each time and only MediaItem entries are carried over,
            // so the defaults from the previous state are not duplicated.
            val items: MutableList<BackgroundMediaItem> = mediaViewModel.buildDefaultItems()

            if (state != null) {
                items.addAll(state.items.filterIsInstance<BackgroundMediaItem.MediaItem>())
            }

            mediaViewModel.mediaStateMutable.value = ListResult.Loading(items)
            val loader = mediaViewModel.mediaLoader
            // The first call requests page 0 of 100 with the flag set to true; each later call
            // keeps the count and advances the index, for example from 0 to 1 with the flag false.
            mediaViewModel.mediaLoader = when {
                loader != null -> {
                    ImageMediaPageRequest(loader.pageIndex + 1, loader.count, false)
                }
                else -> {
                    ImageMediaPageRequest(0, 100, true)
                }
            }

            val result = mediaViewModel.mediaRepository.loadImages(mediaViewModel.mediaLoader!!)
            // The state is read again after the load suspends, building on whatever is current at
            // that point.
            val stateNew = mediaViewModel.mediaStateMutable.value
            val itemsNew: MutableList<BackgroundMediaItem> = mediaViewModel.buildDefaultItems()

            if (stateNew != null) {
                itemsNew.addAll(stateNew.items.filterIsInstance<BackgroundMediaItem.MediaItem>())
            }

            itemsNew.addAll(result.mediaList.map { x -> BackgroundMediaItem.MediaItem(x) })
            mediaViewModel.mediaStateMutable.value = ListResult.Success(itemsNew)
        }
    }
}
