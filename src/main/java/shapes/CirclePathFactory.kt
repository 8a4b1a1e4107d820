/*
 * Builds circle outlines for the plain and stroke circle types, fitted inside a w by h box.
 */
package shapes

import android.graphics.Path

import com.bramerel.editor.base_model.ShapeType

class CirclePathFactory : ShapePathFactory {
    override fun supports(type: ShapeType) =
        type == ShapeType.CIRCLE || type == ShapeType.CIRCLE_STROKE

    override fun createPath(type: ShapeType, w: Float, h: Float) =
        Path().apply {
            // The radius is half the shorter side, so a 100 by 60 box gives a circle of radius 30
            // centred at (50, 30).
            val side = minOf(w, h)
            addCircle(w / 2f, h / 2f, side / 2f, Path.Direction.CCW)
        }
}
