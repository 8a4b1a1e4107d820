/*
 * Hit-tests a touch point against a crop rectangle's handles: the four corners, the centre and the
 * right-edge midpoint, each a square reaching threshold past its point. The function marks every
 * zone first, then checks the zones in a fixed priority against the allowed handles and returns
 * NONE if none qualifies. The object offers Java static forms.
 */
package graphics.geometry

import android.graphics.RectF
import crop.CropHandle
import kotlin.math.hypot

/**
 * hypot(height, width): a 30 by 40 rect gives 50.
 */
fun RectF.getDiagonal(): Float = hypot(height(), width())

fun RectF.hitTestHandle(
    thisX: Float,
    thisY: Float,
    vararg checkFor: CropHandle = CropHandle.values(),
    threshold: Float = 50f
): CropHandle {

    var isCornerTL = false
    var isCornerTR = false
    var isCornerBL = false
    var isCornerBR = false
    var isCenter = false
    var isRightCenter = false

    // Bounds are strict: with top 100 and threshold 50, y must lie in (50, 150), so y 150 misses.
    if ((thisY < top + threshold) && (thisY > top - threshold)) {
        if ((thisX < left + threshold) && (thisX > left - threshold)) {
            isCornerTL = true
        }
        if ((thisX < right + threshold) && (thisX > right - threshold)) {
            isCornerTR = true
        }
    }
    if ((thisY < bottom + threshold) && (thisY > bottom - threshold)) {
        if ((thisX < left + threshold) && (thisX > left - threshold)) {
            isCornerBL = true
        }
        if ((thisX < right + threshold) && (thisX > right - threshold)) {
            isCornerBR = true
        }
    }
    if ((thisX > centerX() - threshold) && (thisX < centerX() + threshold) && thisY < centerY() + threshold && thisY > centerY() - threshold) {
        isCenter = true
    }
    // top + height/2 is the vertical centre, so this zone shares the centre zone's y range.
    if (thisY < top + height() / 2f + threshold && thisY > top + height() / 2f - threshold && (thisX < right + threshold) && (thisX > right - threshold)) {
        isRightCenter = true
    }

    // A hit handle that is not in checkFor falls through to the next candidate
    if (isCornerTL) {
        // Zones overlap on small rects: for (0,0,80,80) and point (80,40), TOP_RIGHT,
        // BOTTOM_RIGHT, CENTER and RIGHT_CENTER all hit, and TOP_RIGHT wins.
        checkFor.any { it == CropHandle.TOP_LEFT }.let {
            if (it) return CropHandle.TOP_LEFT
        }
    }
    if (isCornerTR) {
        checkFor.any { it == CropHandle.TOP_RIGHT }.let {
            if (it) return CropHandle.TOP_RIGHT
        }
    }
    if (isCornerBL) {
        checkFor.any { it == CropHandle.BOTTOM_LEFT }.let {
            if (it) return CropHandle.BOTTOM_LEFT
        }
    }
    if (isCornerBR) {
        checkFor.any { it == CropHandle.BOTTOM_RIGHT }.let {
            if (it) return CropHandle.BOTTOM_RIGHT
        }
    }
    if (isCenter) {
        checkFor.any { it == CropHandle.CENTER }.let {
            if (it) return CropHandle.CENTER
        }
    }
    if (isRightCenter) {
        checkFor.any { it == CropHandle.RIGHT_CENTER }.let {
            if (it) return CropHandle.RIGHT_CENTER
        }
    }
    // An empty checkFor always ends here.
    return CropHandle.NONE
}

/**
 * The functions above for callers that pass the rect as an argument.
 */
object RectHandles {
    @JvmStatic
    fun diagonal(rect: RectF): Float = rect.getDiagonal()

    @JvmStatic
    fun getDiagonal(rect: RectF): Float = rect.getDiagonal()

    /**
     * Always uses the default threshold of 50.
     */
    @JvmStatic
    fun hitTestHandle(
        rect: RectF,
        x: Float,
        y: Float,
        checkFor: Array<CropHandle> = CropHandle.values()
    ): CropHandle = rect.hitTestHandle(x, y, *checkFor)
}
