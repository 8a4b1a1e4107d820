/*
 * Passes hex code text from the stroke panel to the view's listener, if one is set.
 */
package color.state

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerView

internal class HexChangeListener(private val view: ImageStrokeControllerView) : (String) -> Unit {
    override fun invoke(code: String) {
        view.listener?.onColorQueryChanged(code)
    }
}
