/*
 * Outcome of a bitmap load, where a Success may still hold a null bitmap.
 */
package bitmap

import android.graphics.Bitmap

sealed interface BitmapLoadResult {
    data class Success(val bitmap: Bitmap?): BitmapLoadResult
    data class Failed(val failedReason: Throwable): BitmapLoadResult
}
