/*
 * Function object that passes each new stroke width to the controller view's listener, if one is
 * set.
 */
package shapestroke

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerView

class StrokeWidthHandler(
    val controllerView: ShapeStrokeControllerView
) : (Float) -> Unit {
    override fun invoke(strokeWidth: Float) {
        controllerView.shapeStrokeControllerViewListener?.onStrokeWidthChanged(strokeWidth)
    }
}
