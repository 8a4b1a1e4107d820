/*
 * Holds a set of ImageLoaderProvider instances plus an optional ImageBackendProvider fallback.
 */
package app.inject

import app.imagesource.ImageBackendProvider

class ImageLoaderRegistry(
    val imageLoaderProviderSet: Set<ImageLoaderProvider>,
    val fallbackLoader: ImageBackendProvider?
)
