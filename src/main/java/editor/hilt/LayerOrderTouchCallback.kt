package editor.hilt

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class LayerOrderTouchCallback(private val dragListener: ItemDragListener) :
    ItemTouchHelper.d_2() {

    /**
     * Forwards both holders' positions; the reordering itself happens in the listener.
     */
    override fun h(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) {
        dragListener.onMove(viewHolder.e(), target.e())
    }

    override fun j(viewHolder: RecyclerView.ViewHolder) {
        // No operation
    }

    /**
     * The listener hears about the end of a drag only when the state returns to idle.
     */
    override fun i(actionState: Int) {
        // 0 is the idle action state
        if (actionState == 0) {
            dragListener.onDragStopped()
        }
    }

    override fun e(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // No op
    }
}
