/*
 * Touch listener that asks a DragStarter to start dragging the given layer view holder as soon as
 * a finger goes down, and leaves the touch unconsumed.
 */
package editor.hilt;

import android.view.MotionEvent;
import android.view.View;

import layers.LayerOrderAdapter;

/**
 * Starts a drag for its view holder as soon as a touch goes down.
 */
public final class ActionDownListener implements View.OnTouchListener {
    public final DragStarter callback;
    public final LayerOrderAdapter.LayerViewHolder owner;

    public ActionDownListener(DragStarter callback, LayerOrderAdapter.LayerViewHolder owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        DragStarter callback = this.callback;
        LayerOrderAdapter.LayerViewHolder owner = this.owner;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if(callback!=null) callback.startDrag(owner);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the drag has been requested.
        return false;
    }
}
