/*
 * Function object that passes a clicked color item to the controller view's listener. If no
 * listener is set, the click is dropped.
 */
package shapestroke

import app.shape.color.ColorListItem
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerView

class ColorItemClickHandler(
    val controllerView: ShapeStrokeControllerView,
) : (ColorListItem.ColorItem) -> Unit {
    override fun invoke(colorItem: ColorListItem.ColorItem) {
        controllerView.shapeStrokeControllerViewListener?.onColorSelected(colorItem)
    }
}
