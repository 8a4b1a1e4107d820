package frame.overlay

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF

/**
 * One mask image of a frame overlay on screen: matrix maps rect (the image's size) onto the
 * screen, and paint carries the mask's opacity.
 */
internal data class MaskMatrixData(
    val matrix: Matrix,
    val rect: RectF,
    val paint: Paint,
)
