/*
 * Passes a new stroke width from the panel to the view's listener, when one is set.
 */
package color.state

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerView

internal class StrokeWidthListener(private val view: ImageStrokeControllerView) : (Float) -> Unit {
    override fun invoke(width: Float) {
        view.listener?.onWidthChanged(width)
    }
}
