/*
 * Applies one radius to every corner when the user moves the shared seek bar. It copies the
 * progress onto four other bars and then sends a single All radius to the controller's listener.
 * Progress set from code reports fromUser as false, so any listener on those bars that checks it
 * sends nothing extra.
 */
package crop

import android.widget.SeekBar
import app.touch.NoOpSeekBarListener
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.crop.CropControllerView

internal class CornerRadiusAllListener(private val controllerView: CropControllerView) : NoOpSeekBarListener() {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Update all seekbar progress
            controllerView.binding.sizeSeekBar.progress = progress
            controllerView.binding.topRightSeekBar.progress = progress
            controllerView.binding.spacingSeekBar.progress = progress
            controllerView.binding.alphaSeekBar.progress = progress
            // Notify listener.
            controllerView.listener?.onCropCornerChanged(CropCornerRadius.All(progress))
        }
    }
}
