package app.imageloader.firebase

import android.content.Context
import app.imageloader2.ImageLoader
import app.inject.ImageLoaderProvider
import app.runtime.EditorHelper
import http.HttpClient
import imageutil.TranslateSnapProvider

class ImageLoaderFactory(
    val context: Context,
    val dependencies: EditorHelper
) : ImageLoaderProvider {
    override fun getImageLoader(): ImageLoader {
        val builder = ImageLoader.Builder(context)
        // The client is built lazily on first request, and every request passes through
        // FirebaseImageUrlInterceptor.
        builder.callFactory = lazy {
            val clientBuilder = HttpClient.Builder()
            clientBuilder.interceptors.add(FirebaseImageUrlInterceptor())
            HttpClient(clientBuilder)
        }
        builder.diskCache = lazyOf(dependencies.diskCache)
        // Same options, but cache headers are no longer respected
        val options = builder.options
        // Arguments are positional, so their order must match the TranslateSnapProvider
        // constructor.
        builder.options = TranslateSnapProvider(
            options.addLastModifiedToFileCacheKey,
            options.networkObserverEnabled,
            false,
            options.bitmapFactoryMaxParallelism,
            options.bitmapFactoryExifOrientationPolicy
        )
        // The disk cache is shared with dependencies rather than created per loader.
        return builder.build()
    }
}
