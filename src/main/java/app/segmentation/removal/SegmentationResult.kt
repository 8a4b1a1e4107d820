package app.segmentation.removal

import android.graphics.Bitmap

/**
 * Success carries the picture with its background made transparent.
 */
sealed class SegmentationResult {
    data class Success(val bitmap: Bitmap?) : SegmentationResult()
    data class Error(val exception: Throwable) : SegmentationResult()
}
