/*
 * Supplies a Coil ImageLoader to code holding an implementation.
 */
package app.inject

import coil.ImageLoader

interface ImageLoaderProvider {
    fun getImageLoader(): ImageLoader
}
