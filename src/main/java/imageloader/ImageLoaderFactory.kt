package imageloader

import android.content.Context
import coil.ImageLoader
import okhttp3.OkHttpClient
import app.inject.ImageLoaderProvider
import app.runtime.EditorHelper

class ImageLoaderFactory(
    private val context: Context,
    private val clientFactory: EditorHelper
) : ImageLoaderProvider {
    /**
     * Every call builds a new loader; the client and the disk cache are created lazily, on first
     * use.
     */
    override fun getImageLoader(): ImageLoader {
        return ImageLoader.Builder(context).apply {
            okHttpClient {
                OkHttpClient.Builder().build()
            }
            diskCache {
                clientFactory.buildImageLoader()
            }
        }.build()
    }
}
