/*
 * Contract for shape outline builders: supports picks a factory for a type, and createPath draws
 * that type in a w by h box.
 */
package shapes

import android.graphics.Path

import com.bramerel.editor.base_model.ShapeType

interface ShapePathFactory {
    fun supports(type: ShapeType): Boolean
    fun createPath(type: ShapeType, w: Float, h: Float): Path
}
