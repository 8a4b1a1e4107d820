package config

import app.imageurl.ImageUrlProvider
import coil.ImageLoader

/**
 * The image loader and URL provider the editor's views load pictures with, chosen at start by
 * ImageSourceConfigurer for the storage backend in use.
 */
object ImageEditorConfig {
    @JvmField
    var imageLoader: ImageLoader? = null

    @JvmField
    var imageUrlProvider: ImageUrlProvider? = null
}
