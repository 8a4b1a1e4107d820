/*
 * Turns a click into either a selection or a confirmation on an OverlayMasksControllerView's
 * listener, picked by the action type given at construction.
 */
package editor.listeners;

import android.view.View;

import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.overlaymask.OverlayMasksControllerView;

public final class OverlayMasksClickListener implements View.OnClickListener {
    public final int actionType;
    public final OverlayMasksControllerView controllerView;

    public OverlayMasksClickListener(OverlayMasksControllerView controllerView, int actionType) {
        super();
        this.actionType = actionType;
        this.controllerView = controllerView;
    }

    @Override public final void onClick(final View v) {
        switch (this.actionType) {
            // Every actionType other than 0 confirms.
            default: {
                final OverlayMasksControllerView.OverlayMasksListener listener = controllerView.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            }
            case 0: {
                // The item data is fetched at click time. With no data or no listener the click is
                // dropped, so onItemSelected is never called with null.
                final EditorViewItemData editorViewItemData = controllerView.getEditorViewItemData();
                if (editorViewItemData != null) {
                    final OverlayMasksControllerView.OverlayMasksListener listener = controllerView.listener;
                    if (listener != null) {
                        listener.onItemSelected(editorViewItemData);
                    }
                }
                break;
            }
        }
    }
}
