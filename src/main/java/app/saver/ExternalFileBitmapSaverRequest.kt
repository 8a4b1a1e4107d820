/*
 * Input to ExternalFileBitmapSaver. fileName excludes the extension, and the defaults are PNG,
 * maxSizeInPixel 0 and keeping the original bitmap.
 */
package app.saver

import android.graphics.Bitmap
import app.saver.model.ImageFileExtension

internal data class ExternalFileBitmapSaverRequest(
    val fileName: String,
    val bitmap: Bitmap,
    val maxSizeInPixel: Float = 0f,
    val bitmapFileExtension: ImageFileExtension = ImageFileExtension.PNG,
    val recycleOriginalBitmap: Boolean = false,
    val quality: Int = 100,
)
