/*
 * Turns a click into one of two callbacks on an OverlayMasksControllerView's listener, chosen by
 * the action type fixed at construction.
 */
package editor.listeners;

import android.view.View;

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.overlaymask.OverlayMasksControllerView;

public final class OverlayMasksActionListener implements View.OnClickListener {
    public final int actionType;
    public final OverlayMasksControllerView controllerView;

    public OverlayMasksActionListener(OverlayMasksControllerView controllerView, int actionType) {
        super();
        this.actionType = actionType;
        this.controllerView = controllerView;
    }

    @Override public final void onClick(final View v) {
        // actionType 0 calls onMoveForward; any other value, not only 1, calls onClose.
        switch (this.actionType) {
            default: {
                // The listener is read at click time, so one assigned after this object was built
                // is still used. With no listener set, the click does nothing.
                final OverlayMasksControllerView.OverlayMasksListener listener = controllerView.listener;
                if (listener != null) {
                    listener.onClose();
                }
                break;
            }
            case 0: {
                final OverlayMasksControllerView.OverlayMasksListener listener = controllerView.listener;
                if (listener != null) {
                    listener.onMoveForward();
                }
                break;
            }
        }
    }
}
