/*
 * Picks an image loader factory and a URL provider by backend type and writes both into the global
 * editor configuration. The loader follows the registry's fallback loader and defaults to FIREBASE
 * when that is null, while the URL provider follows the resolver's default loader. Each choice
 * takes the first registered provider of the matching class, so first throws if none is
 * registered.
 */
package app.imagesource

import app.imageloader.firebase.ImageLoaderFactory
import app.imageurl.ImageUrlResolver
import app.inject.ImageLoaderRegistry
import app.url.HttpsUrlBuilder
import cdn.CdnUrlResolver
import config.ImageEditorConfig
import imageloader.ImageLoaderFactory as AmazonImageLoaderFactory

class ImageSourceConfigurer(
    private val imageLoaders: ImageLoaderRegistry,
    private val urlProviders: ImageUrlResolver
) {

    fun applyImageSources() {
        val loader = when (imageLoaders.fallbackLoader?.backendType ?: ImageBackend.FIREBASE) {
            ImageBackend.FIREBASE ->{
                imageLoaders.imageLoaderProviders.first { it is ImageLoaderFactory }
            }
            ImageBackend.AMAZON -> {
                imageLoaders.imageLoaderProviders.first { it is AmazonImageLoaderFactory }
            }
        }

        val urlProvider = when (urlProviders.defaultLoader.backendType) {
            ImageBackend.FIREBASE -> {
                urlProviders.imageUrlProviders.first { it is HttpsUrlBuilder }
            }
            ImageBackend.AMAZON ->{
                urlProviders.imageUrlProviders.first { it is CdnUrlResolver }
            }
        }
        val imageLoader2 = loader.getImageLoader()
        val imageUrlProvider = urlProvider

        // Both global fields are set only after every lookup succeeds; any earlier throw leaves
        // them unchanged.
        ImageEditorConfig.imageLoader = imageLoader2
        ImageEditorConfig.imageUrlProvider = imageUrlProvider

    }


}

/** The registry's loader providers, under the name this file reads. */
private val ImageLoaderRegistry.imageLoaderProviders get() = imageLoaderProviderSet

/** The resolver's URL providers, under the name this file reads. */
private val ImageUrlResolver.imageUrlProviders get() = imageURLProviderSet
