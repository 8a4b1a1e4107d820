package app.background.ui2

import android.net.Uri
import com.bramerel.editor.data_media.model.ImageMediaData
import imagemedia.ImageMediaType
import java.util.Date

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

    companion object {
        /** A queried device image as a media entry: its content URI and the name it is listed under. */
        fun ImageItem(id: Long, mediaType: ImageMediaType, dataUrl: String, bucket: String): BackgroundMediaItem =
            MediaItem(ImageMediaData(Uri.parse(dataUrl), Date(), bucket))
    }
}
