package app.imageloader.firebase

import android.content.Context
import app.inject.ImageLoaderProvider
import app.runtime.EditorHelper
import coil.ImageLoader
import okhttp3.OkHttpClient

class ImageLoaderFactory(
    val context: Context,
    val dependencies: EditorHelper
) : ImageLoaderProvider {
    override fun getImageLoader(): ImageLoader {
        val builder = ImageLoader.Builder(context)
        // The client is built lazily on first request, and every request passes through
        // FirebaseImageUrlInterceptor.
        builder.okHttpClient {
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.interceptors().add(FirebaseImageUrlInterceptor())
            clientBuilder.build()
        }
        builder.diskCache(dependencies.buildImageLoader())
        // Same options, but cache headers are no longer respected
        builder.respectCacheHeaders(false)
        // The disk cache comes from dependencies rather than being set up here.
        return builder.build()
    }
}
