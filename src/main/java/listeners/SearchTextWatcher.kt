/*
 * Forwards the search field's whole text to the panel's query callback after each change.
 */
package listeners

import android.text.Editable
import android.text.TextWatcher
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.tabviews.TextStrokeControllerColorView

/**
 * Sends the stroke colour search text after every edit.
 */
class SearchTextWatcher(private val view: TextStrokeControllerColorView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is sent as an empty query; if no callback is set, nothing happens.
        view.textStrokeColorQueryChanged?.invoke(s?.toString() ?: "")
    }
}
