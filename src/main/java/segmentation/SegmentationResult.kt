package segmentation

import android.graphics.Bitmap

/**
 * Success carries the foreground mask (alpha = foreground confidence); Unavailable means no mask
 * could be made, and the item is shown unsegmented.
 */
sealed class SegmentationResult {
    data class Success(val mask: Bitmap) : SegmentationResult()
    object Unavailable : SegmentationResult()
}
