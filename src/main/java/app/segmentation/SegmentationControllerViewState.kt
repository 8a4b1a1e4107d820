/*
 * Holds segmentation screen state; the result stays null until a removal first sets Loading.
 */
package app.segmentation

import android.graphics.Bitmap
import result.Result

data class SegmentationControllerViewState(
    val segmentationExecutorResult: Result<Bitmap>? = null,
    val isUserSubscribed: Boolean = false,
    val remainingUsage: Int = 0
)
