/*
 * Builds square outlines for the six square and rectangle types, including the rounded ones,
 * centred in a w by h box.
 */
package shapes

import android.graphics.Path

import com.bramerel.editor.base_model.ShapeType

class RectanglePathFactory : ShapePathFactory {
    override fun supports(type: ShapeType) =
        type == ShapeType.SQUARE || type == ShapeType.SQUARE_STROKE ||
                type == ShapeType.SQUARE_ROUNDED || type == ShapeType.RECTANGLE ||
                type == ShapeType.RECTANGLE_STROKE || type == ShapeType.RECTANGLE_ROUNDED

    override fun createPath(type: ShapeType, w: Float, h: Float) =
        Path().apply {
            // Every supported type gets a square with sides as long as the shorter side: w 100 and
            // h 60 give left 20, top 0, right 80, bottom 60.
            val side = minOf(w, h)
            addRect(w / 2f - side / 2f, h / 2f - side / 2f, w / 2f + side / 2f, h / 2f + side / 2f, Path.Direction.CCW)
        }
}
