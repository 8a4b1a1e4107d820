/*
 * Turns a tapped row into a write on the parent's selection view model. The camera entry sets
 * selectedData to Open and the gallery entry sets stateData to Open. An image entry publishes a
 * MediaImageItem built from its file name and image URI into groups.
 */
package app.background.ui2

import sg.SelectedBackground as CameraEvent
import sg.BackgroundState as GalleryEvent
import app.background.ui.BackgroundItem

class MediaEventHandler(private val fragment: BackgroundMediaFragment) : (BackgroundMediaItem) -> Unit {

    override fun invoke(item: BackgroundMediaItem) {
        val viewModel = fragment.getSelectionViewModel()

        when (item) {
            is BackgroundMediaItem.CameraItem -> {
                viewModel.selectedData.value = CameraEvent.Open
            }
            is BackgroundMediaItem.GalleryItem -> {
                viewModel.stateData.value = GalleryEvent.Open
            }
            is BackgroundMediaItem.MediaItem -> {
                val mediaData = item.mediaData
                viewModel.groups.value = BackgroundItem.MediaImageItem(mediaData.fileName, mediaData.imageUri)
            }
        }
    }
}
