/*
 * Holds the bitmap, which may be null, that a segmentation run takes.
 */
package app.segmentation.removal

import android.graphics.Bitmap

data class SegmentationRequest(val bitmap: Bitmap?)
