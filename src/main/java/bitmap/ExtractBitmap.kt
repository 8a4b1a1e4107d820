package bitmap

import android.graphics.Bitmap

/**
 * The bitmap of a decode result (a BitmapLoadResult); null when the decode failed.
 */
fun Any.extractBitmap(): Bitmap? = (this as? BitmapLoadResult.Success)?.bitmap
