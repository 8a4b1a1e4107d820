/*
 * Handles a tapped swatch: hides the keyboard opened by the colour search field, then forwards the
 * colour to the controller's listener if one is set.
 */
package textcolor

import androidutils.MiscUtils

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerView

class ColorSelectionHandler(private val controllerView: TextColorControllerView) :
    (TextColorItem.ColorItem) -> Unit {
    override fun invoke(colorItem: TextColorItem.ColorItem) {
        MiscUtils.hideKeyboard(controllerView.binding.editTextSearchColor)
        controllerView.listener?.onColorSelected(colorItem)
    }
}
