/*
 * Function object that passes each hex query string to the controller view's listener, if one is
 * set.
 */
package shapestroke

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerView

class HexInputHandler(
    val controllerView: ShapeStrokeControllerView,
) : (String) -> Unit {
    override fun invoke(query: String) {
        controllerView.shapeStrokeControllerViewListener?.onColorQueryChanged(query)
    }
}
