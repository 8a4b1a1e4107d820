/*
 * Relays position-tab events one for one to the controller view's listener: X offset, Y offset,
 * blur and opacity. It reads that listener afresh on each event and drops the event when the
 * listener is null.
 */
package editor.textshadow

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.tabviews.TextShadowControllerPositionView

class PositionListenerAdapter(
    private val controllerView: TextShadowControllerView
) : TextShadowControllerPositionView.Listener {

    override fun onPositionXChanged(offset: Float) {
        controllerView.listener?.onOffsetXChanged(offset)
    }

    /**
     * The Y value arrives named direction and is passed on as the Y offset.
     */
    override fun onPositionYChanged(direction: Float) {
        controllerView.listener?.onOffsetYChanged(direction)
    }

    override fun onBlurChanged(blur: Float) {
        controllerView.listener?.onBlurChanged(blur)
    }

    override fun onOpacityChanged(alpha: Float) {
        controllerView.listener?.onOpacityChanged(alpha)
    }
}
