/*
 * Function object that forwards a picked colour item to the text shadow controller view's
 * listener, and does nothing when that listener is null.
 */
package editor.textshadow

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerView
import textcolor.TextColorItem

class ColorSelectLambda(
    private val controllerView: TextShadowControllerView
) : (TextColorItem.ColorItem) -> Unit {

    override operator fun invoke(selectedColor: TextColorItem.ColorItem) {
        controllerView.listener?.onColorSelected(selectedColor)
    }
}
