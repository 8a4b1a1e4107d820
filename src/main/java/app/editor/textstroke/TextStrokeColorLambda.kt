/*
 * Function object that forwards a tapped color item to the controller view's listener, dropping
 * the event while no listener is set.
 */
package app.editor.textstroke

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerView
import textcolor.TextColorItem

class TextStrokeColorLambda(
    private val controllerView: TextStrokeControllerView
) : (TextColorItem.ColorItem) -> Unit {
    override fun invoke(colorItem: TextColorItem.ColorItem) {
        controllerView.listener?.onColorSelected(colorItem)
    }
}
