/*
 * Forwards a colour picked in the stroke panel to the view's listener, and does nothing while no
 * listener is set.
 */
package color.state

import color.state.StrokeListItem.ColorItem
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerView

internal class ColorSelectListener(private val view: ImageStrokeControllerView) : (ColorItem) -> Unit {
    override fun invoke(item: ColorItem) {
        view.listener?.onColorSelected(item)
    }
}
