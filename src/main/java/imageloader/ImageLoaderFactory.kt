package imageloader

import android.content.Context
import http.HttpClient
import imaging.PictureLoader
import app.inject.ImageLoaderProvider
import app.runtime.EditorHelper

class ImageLoaderFactory(
    private val context: Context,
    private val clientFactory: EditorHelper
) : ImageLoaderProvider {
    /**
     * Every call builds a new loader; lazy delays creating the client and the inner loader until
     * first read.
     */
    override fun getImageLoader(): PictureLoader {
        return PictureLoader.Builder(context).apply {
            client = lazy {
                HttpClient.Builder().build()
            }
            imageLoader = lazy {
                clientFactory.buildImageLoader()
            }
        }.build()
    }
}
