/*
 * Builds a triangle outline for the plain and stroke triangle types.
 */
package shapes

import android.graphics.Path

import com.bramerel.editor.base_model.ShapeType

class TrianglePathFactory : ShapePathFactory {
    override fun supports(type: ShapeType) =
        type == ShapeType.TRIANGLE || type == ShapeType.TRIANGLE_STROKE

    override fun createPath(type: ShapeType, w: Float, h: Float) =
        Path().apply {
            // The apex sits at top centre and the base along the bottom edge, so the triangle
            // fills the whole w by h box, unlike the centred circle and square.
            moveTo(w / 2f, 0f)
            lineTo(0f, h)
            lineTo(w, h)
            close()
        }
}
