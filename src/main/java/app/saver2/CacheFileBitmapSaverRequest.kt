/*
 * Carries the target file, source bitmap, pixel size limit, output format (PNG unless given) and
 * recycle flag for CacheFileBitmapSaver.
 */
package app.saver2

import android.graphics.Bitmap
import java.io.File
import app.saver.model.ImageFileExtension

data class CacheFileBitmapSaverRequest(
    val bitmapExportFile: File,
    val bitmap: Bitmap,
    val maxSizeInPixel: Float,
    val bitmapFileExtension: ImageFileExtension = ImageFileExtension.PNG,
    val recycleOriginalBitmap: Boolean,
    val quality: Int = 100
)
