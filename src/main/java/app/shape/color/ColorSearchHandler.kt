/*
 * Acts as a color-tap callback: it hides the search box keyboard, then hands the tapped color to
 * the view's listener, if set.
 */
package app.shape.color

import androidutils.MiscUtils
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerView

class ColorSearchHandler(private val colorView: ShapeColorControllerView) :
    (ColorListItem.ColorItem) -> Unit {
  override fun invoke(color: ColorListItem.ColorItem) {
    MiscUtils.hideKeyboard(colorView.binding.editTextSearchColor)
    colorView.listener?.onColorSelected(
        color
    )
  }
}
