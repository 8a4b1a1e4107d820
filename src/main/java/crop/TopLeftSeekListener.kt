/*
 * Sends user-made seek bar changes to the crop controller's listener as a TopLeft radius equal to
 * the progress; changes set from code, and any change while the listener is null, are dropped.
 */
package crop

import android.widget.SeekBar
import app.touch.NoOpSeekBarListener
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.crop.CropControllerView

internal class TopLeftSeekListener(private val controllerView: CropControllerView) : NoOpSeekBarListener() {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            controllerView.listener?.onCropCornerChanged(CropCornerRadius.TopLeft(progress))
        }
    }
}
