/*
 * Function object that forwards a tapped font row to the view's listener through an overridable
 * hook; nothing happens when the listener is null.
 */
package app.font.picker

import com.bramerel.editor.feature_fonts.FontControllerView

open class FontViewCallback(
    private val view: FontControllerView
) : (FontItemViewState) -> Unit {

    override fun invoke(fontItemViewState: FontItemViewState) {
        onFontSelected(fontItemViewState)
    }

    open fun onFontSelected(fontItem: FontItemViewState) {
        view.listener?.onFontSelected(fontItem)
    }
}
