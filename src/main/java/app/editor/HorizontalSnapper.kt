package app.editor

import android.graphics.RectF

/**
 * Turns a horizontal screen length into content units: the content is bounds.width() units wide
 * and parentSize pixels wide on screen.
 */
object HorizontalSnapper {

    @JvmStatic
    fun normalize(bounds: RectF, sideLength: Float, parentSize: Float): Float =
        sideLength * bounds.width() / parentSize

    @JvmStatic
    fun snap(bounds: RectF, sideLength: Float, parentSize: Float): Float =
        normalize(bounds, sideLength, parentSize)

    @JvmStatic
    fun snapOffset(bounds: RectF, sideLength: Float, parentSize: Float): Float =
        normalize(bounds, sideLength, parentSize)
}
