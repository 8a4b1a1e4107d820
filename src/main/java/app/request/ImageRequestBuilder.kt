package app.request

import android.content.Context
import app.drawable.DrawableCallback
import coil.request.ImageRequest

/**
 * Builds the Coil request of an editor preview view: what to load, at which size, and the
 * callback that gets the result (onDrawableLoaded with the loaded drawable).
 */
class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)

    var data: Any? = null

    fun size(width: Int, height: Int) {
        builder.size(width, height)
    }

    fun target(target: DrawableCallback) {
        builder.target(
            onStart = { placeholder -> placeholder?.let(target::onDrawableSet) },
            onError = { error -> error?.let(target::onDrawableError) },
            onSuccess = { result -> target.onDrawableLoaded(result) }
        )
    }

    fun build(): ImageRequest = builder.data(data).build()
}
