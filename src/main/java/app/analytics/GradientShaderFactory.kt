/*
 * Builds a LinearGradient shader over a rectangle from hex colour strings and a GradientDrawable
 * orientation. Colours are parsed with Color.parseColor, and a single colour is doubled so
 * LinearGradient gets its minimum of two. The orientation picks the start and end points on the
 * rectangle's edges or centre lines.
 */
package app.analytics

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable

/**
 * The shader of a colour background: a linear gradient over bounds through the given colours, in
 * the direction a GradientDrawable with that orientation would draw. One colour gives a solid fill.
 */
object GradientShaderFactory {

    @JvmStatic
    fun create(
        colorHexList: List<String>,
        gradientDrawableOrientation: GradientDrawable.Orientation,
        bounds: RectF
    ): Shader {
        // parseColor throws IllegalArgumentException for an unparseable string, so every entry
        // must be a valid colour.
        val parsed = colorHexList.map { Color.parseColor(it) }
        // LinearGradient needs two colours at least.
        val colors = if (parsed.size == 1) intArrayOf(parsed[0], parsed[0]) else parsed.toIntArray()
        // Side orientations run along a centre line and diagonal ones run corner to corner; TL_BR
        // falls to the else branch. Example: bounds (0,0,100,50) with TOP_BOTTOM gives (50,0) to
        // (50,50).
        val (start, end) = when (gradientDrawableOrientation) {
            GradientDrawable.Orientation.TOP_BOTTOM ->
                floatArrayOf(bounds.centerX(), bounds.top) to floatArrayOf(bounds.centerX(), bounds.bottom)
            GradientDrawable.Orientation.TR_BL ->
                floatArrayOf(bounds.right, bounds.top) to floatArrayOf(bounds.left, bounds.bottom)
            GradientDrawable.Orientation.RIGHT_LEFT ->
                floatArrayOf(bounds.right, bounds.centerY()) to floatArrayOf(bounds.left, bounds.centerY())
            GradientDrawable.Orientation.BR_TL ->
                floatArrayOf(bounds.right, bounds.bottom) to floatArrayOf(bounds.left, bounds.top)
            GradientDrawable.Orientation.BOTTOM_TOP ->
                floatArrayOf(bounds.centerX(), bounds.bottom) to floatArrayOf(bounds.centerX(), bounds.top)
            GradientDrawable.Orientation.BL_TR ->
                floatArrayOf(bounds.left, bounds.bottom) to floatArrayOf(bounds.right, bounds.top)
            GradientDrawable.Orientation.LEFT_RIGHT ->
                floatArrayOf(bounds.left, bounds.centerY()) to floatArrayOf(bounds.right, bounds.centerY())
            else ->
                floatArrayOf(bounds.left, bounds.top) to floatArrayOf(bounds.right, bounds.bottom)
        }
        // Null positions spread the colours evenly along the line, and CLAMP extends the end
        // colours past both end points.
        return LinearGradient(start[0], start[1], end[0], end[1], colors, null, Shader.TileMode.CLAMP)
    }
}
