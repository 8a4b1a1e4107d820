package app.editor

import android.graphics.RectF

/**
 * The vertical counterpart of HorizontalSnapper: a screen length over bounds.height() content
 * units that are parentSize pixels high.
 */
object HorizontalSnap {

    @JvmStatic
    fun normalize(bounds: RectF, sideLength: Float, parentSize: Float): Float =
        sideLength * bounds.height() / parentSize

    @JvmStatic
    fun snap(bounds: RectF, sideLength: Float, parentSize: Float): Float =
        normalize(bounds, sideLength, parentSize)

    @JvmStatic
    fun snapOffset(bounds: RectF, sideLength: Float, parentSize: Float): Float =
        normalize(bounds, sideLength, parentSize)
}
