package app.background.ui2

import com.bramerel.editor.data_media.model.ImageMediaData

/**
 * Gallery and camera entries are singletons; only media entries carry data.
 */
sealed class BackgroundMediaItem {
    object GalleryItem : BackgroundMediaItem()
    object CameraItem : BackgroundMediaItem()
    data class MediaItem(@JvmField val mediaData: ImageMediaData) : BackgroundMediaItem() {
        /**
         * Prints as "Media(...)" rather than the default "MediaItem(...)".
         */
        override fun toString(): String = "Media(mediaData=$mediaData)"
    }
}
