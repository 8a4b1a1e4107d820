/*
 * Sends the color search field's whole current text to the controller view's query callback after
 * each edit, if a callback is set; the before and during hooks do nothing.
 */
package app.editor.shapestroke

import android.text.Editable
import android.text.TextWatcher
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.tabviews.ShapeStrokeColorControllerView

class ShapeStrokeColorSearchWatcher(
  private val controllerView: ShapeStrokeColorControllerView
) : TextWatcher {
  override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

  override fun afterTextChanged(editable: Editable?) {
    // A null editable becomes the text "null" through Kotlin's toString.
    controllerView.shapeStrokeColorQueryChanged?.invoke(editable.toString())
  }

  override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
