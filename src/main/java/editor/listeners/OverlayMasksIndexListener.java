/*
 * Reports a click as a mask selection, passing the fixed index it was built with to the controller
 * view's listener.
 */
package editor.listeners;

import android.view.View;

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.overlaymask.OverlayMasksControllerView;

public final class OverlayMasksIndexListener implements View.OnClickListener {
    public final OverlayMasksControllerView controllerView;
    public final int index;

    public OverlayMasksIndexListener(OverlayMasksControllerView controllerView, int index) {
        super();
        this.controllerView = controllerView;
        this.index = index;
    }

    @Override
    public final void onClick(final View v) {
        // The listener is read on each click, and the click is ignored if no listener is set yet.
        final OverlayMasksControllerView.OverlayMasksListener listener = controllerView.listener;
        if (listener != null) {
            listener.onMaskSelected(index);
        }
    }
}
