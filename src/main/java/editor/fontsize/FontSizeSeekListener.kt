/*
 * Forwards seek bar progress to the font size controller's listener as a float size, but only for
 * changes the user made; programmatic changes are ignored.
 */
package editor.fontsize

import android.widget.SeekBar
import app.touch.NoOpSeekBarListener
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.fontsize.FontSizeControllerView

class FontSizeSeekListener(
    private val controllerView: FontSizeControllerView
) : NoOpSeekBarListener() {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            controllerView.listener?.onSizeChanged(progress.toFloat())
        }
    }
}
