/*
 * Function object that passes each colour search query to the controller view's listener, and
 * skips it when the listener is null.
 */
package editor.textshadow

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerView

class SearchQueryLambda(
    private val controllerView: TextShadowControllerView
) : (String) -> Unit {

    override operator fun invoke(colorQuery: String) {
        controllerView.listener?.onColorQueryChanged(colorQuery)
    }
}
