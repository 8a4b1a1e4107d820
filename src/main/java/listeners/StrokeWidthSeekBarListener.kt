package listeners

import android.widget.SeekBar
import app.touch.NoOpSeekBarListener
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.tabviews.TextStrokeControllerWidthView

/**
 * Hands each change of the thickness bar made by the user to the panel as a float width.
 */
class StrokeWidthSeekBarListener(private val view: TextStrokeControllerWidthView) : NoOpSeekBarListener() {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) view.textStrokeWidthListener?.invoke(progress.toFloat())
    }
}
