/*
 * Models the three kinds of row in the media picker list: a selectable image, a camera entry and a
 * gallery entry.
 */
package app.mediaselection.ui

import com.bramerel.editor.data_media.model.ImageMediaData

sealed class MediaItemViewState {

    data class MediaItem(
        @JvmField val mediaData: ImageMediaData,
        @JvmField val isSelected: Boolean,
        @JvmField val selectedUris: List<String>,
        @JvmField val totalSelectionCount: Int
    ) : MediaItemViewState() {

        /**
         * The image URI as a string, which selection code uses as the item's key.
         */
        val imageUriString get() = mediaData.imageUri.toString()

    }

    object CameraItem : MediaItemViewState()
    object GalleryItem : MediaItemViewState()
}
