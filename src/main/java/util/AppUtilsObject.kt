package util

import android.graphics.Bitmap
import bitmap.extractBitmap as bitmapOf

/** The helpers the editor's coroutines call as AppUtils members. */
object AppUtils {
    /** The decoded bitmap of a load result, or null when it failed. */
    fun extractBitmap(result: Any?): Bitmap? = result?.bitmapOf()
}
