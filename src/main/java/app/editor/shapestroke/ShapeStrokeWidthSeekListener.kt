/*
 * Passes stroke width seek bar moves to the width controller's listener as a float, for example
 * progress 5 becomes 5.0f.
 */
package app.editor.shapestroke

import android.widget.SeekBar
import app.touch.NoOpSeekBarListener
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.tabviews.ShapeStrokeWidthControllerView

class ShapeStrokeWidthSeekListener(
  private val strokeWidthView: ShapeStrokeWidthControllerView
) : NoOpSeekBarListener() {
  override fun onProgressChanged(
    seekBar: SeekBar,
    progress: Int,
    fromUser: Boolean
  ) {
    // Only user drags are reported, so setting the progress in code does not call the listener.
    if (fromUser) {
      strokeWidthView.shapeStrokeWidthListener?.invoke(progress.toFloat())
    }
  }
}
