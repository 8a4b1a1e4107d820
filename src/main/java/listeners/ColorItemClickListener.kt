package listeners

import androidutils.hideKeyboard
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.tabviews.TextStrokeControllerColorView
import textcolor.TextColorItem

/**
 * A tapped stroke colour: hides the search keyboard, then hands the colour to the panel's listener.
 */
class ColorItemClickListener(private val view: TextStrokeControllerColorView) : (TextColorItem.ColorItem) -> Unit {
    override fun invoke(colorItem: TextColorItem.ColorItem) {
        view.binding.editTextSearchColor.hideKeyboard()
        view.textColorItemSelectedListener?.invoke(colorItem)
    }
}
