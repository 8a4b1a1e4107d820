/*
 * Forwards user seek bar moves, as a float, to the view's listener through onLetterSpacingChanged;
 * progress set from code is ignored, as is a missing listener.
 */
package linespacing

import android.widget.SeekBar
import app.touch.NoOpSeekBarListener
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.linespacing.LineSpacingControllerView

class LineSpacingValueListener(val view: LineSpacingControllerView) : NoOpSeekBarListener() {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            view.listener?.onLetterSpacingChanged(
                progress.toFloat()
            )
        }
    }
}
