package app.request

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/**
 * The outcome of an image request (Coil's ImageResult, which is sealed to Coil itself).
 */
abstract class ImageResult {
  abstract val drawable: Drawable?
  abstract val request: ImageRequest
}
