/*
 * Handles a tap on a color item by first hiding the keyboard from the search field, then passing
 * the item to the controller view's selection listener, if one is set.
 */
package app.editor.shapestroke

import androidutils.MiscUtils
import app.shape.color.ColorListItem
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.tabviews.ShapeStrokeColorControllerView

class ShapeStrokeColorSelectAction(
  private val controllerView: ShapeStrokeColorControllerView
) : Function1<ColorListItem.ColorItem, Unit> {
  override fun invoke(colorItem: ColorListItem.ColorItem) {
    MiscUtils.hideKeyboard(controllerView.binding.editTextSearchColor)
    controllerView.shapeStrokeColorItemSelectedListener?.invoke(colorItem)
  }
}
