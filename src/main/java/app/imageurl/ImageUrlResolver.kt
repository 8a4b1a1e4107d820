package app.imageurl

import app.imagesource.ImageBackendProvider

/**
 * This bridge is used for providing loading images from different sources.
 */
class ImageUrlResolver(
    val imageURLProviderSet: Set<@JvmSuppressWildcards ImageUrlProvider>,
    val defaultLoader: ImageBackendProvider
) {
}
