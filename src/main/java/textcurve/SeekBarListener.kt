package textcurve

import android.widget.SeekBar
import app.touch.NoOpSeekBarListener
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcurve.TextCurveControllerView

class SeekBarListener(val view: TextCurveControllerView) : NoOpSeekBarListener() {
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags are forwarded; the progress is the text item's curve.
        if (fromUser) {
            view.listener?.onCurveChanged(progress.toFloat())
        }
    }
}
