package opacity

import android.widget.SeekBar
import app.touch.NoOpSeekBarListener
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.opacity.OpacityControllerView

class OpacityProgressListener(val view: OpacityControllerView) : NoOpSeekBarListener() {
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags are forwarded; the progress (0-100) is the item's opacity.
        if (fromUser) {
            view.listener?.onOpacityChanged(progress.toFloat())
        }
    }
}
