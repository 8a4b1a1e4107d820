/*
 * Forwards each new stroke width to the controller view's listener; ignored while no listener is
 * attached.
 */
package app.editor.textstroke

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerView

class TextStrokeThicknessLambda(
    private val controllerView: TextStrokeControllerView
) : (Float) -> Unit {
    override fun invoke(width: Float) {
        controllerView.listener?.onWidthChanged(width)
    }
}
