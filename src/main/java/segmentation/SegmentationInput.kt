package segmentation

import android.graphics.Bitmap

/**
 * The picture to find the foreground of; null when the item has no bitmap.
 */
data class SegmentationInput(val bitmap: Bitmap?)
