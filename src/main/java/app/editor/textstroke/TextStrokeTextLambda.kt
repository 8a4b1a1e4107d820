/*
 * Forwards each color search query text to the controller view's listener; ignored while no
 * listener is attached.
 */
package app.editor.textstroke

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerView

class TextStrokeTextLambda(
    private val controllerView: TextStrokeControllerView
) : (String) -> Unit {
    override fun invoke(text: String) {
        controllerView.listener?.onColorQueryChanged(text)
    }
}
