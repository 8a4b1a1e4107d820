/*
 * Reports uncaught coroutine exceptions to the Coil loader's logger when one is set; the
 * file-level suppression lets it reach Coil's internal RealImageLoader and logging helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imageloader2

import coil.RealImageLoader
import coil.util.log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ImageLoaderExceptionHandler(val loader: RealImageLoader) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        loader.logger?.log("RealImageLoader", throwable)
    }
}
