/*
 * Forwards each finished edit of the colour search field to the controller's listener as the full
 * query text; the two earlier callbacks do nothing.
 */
package textcolor

import android.text.Editable
import android.text.TextWatcher

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerView

class SearchTextWatcher(private val controllerView: TextColorControllerView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no op
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null" through toString.
        controllerView.listener?.onColorQueryChanged(s.toString())
    }

}
