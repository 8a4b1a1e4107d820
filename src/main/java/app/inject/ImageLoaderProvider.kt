package app.inject

import app.imageloader2.ImageLoader

/**
 * Supplies an ImageLoader. Several providers can be grouped in ImageLoaderRegistry.
 */
interface ImageLoaderProvider {
    fun getImageLoader(): ImageLoader
}
