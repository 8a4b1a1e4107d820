/*
 * Forwards the whole search text to the view's listener after every edit; the other two callbacks
 * do nothing.
 */
package app.shape.color

import android.text.Editable
import android.text.TextWatcher
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerView

/** Text watcher for search text box */
class SearchTextWatcher(
  private val colorView: ShapeColorControllerView
) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    // NO OPERATION
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    // NO OPERATION
  }

  override fun afterTextChanged(s: Editable?) {
    // The listener is looked up on each edit, so it can change later.
    colorView.listener?.onSearchChanged(s.toString())
  }
}
