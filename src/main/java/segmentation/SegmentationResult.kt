package segmentation

import android.graphics.Bitmap

/**
 * Success carries the picture with its background removed (the segmentation mask applied as its
 * alpha), which the editor draws as the segmented image; Unavailable means no mask could be made,
 * and the item is shown unsegmented.
 */
sealed class SegmentationResult {
    data class Success(val mask: Bitmap) : SegmentationResult()
    object Unavailable : SegmentationResult()
}
