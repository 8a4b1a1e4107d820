/*
 * Lets rows in the layer list be dragged up and down and passes each move, and the end of each
 * drag, to an ItemDragListener. Swiping is turned off.
 */
package editor.hilt

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class LayerOrderTouchCallback(private val dragListener: ItemDragListener) :
    ItemTouchHelper.Callback() {

    /** Rows move up and down; they are not swiped away. */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The positions are the adapter positions of the dragged row and of the row under it. True
        // is returned even when the listener leaves the list unchanged.
        dragListener.onMove(viewHolder.adapterPosition, target.adapterPosition); return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // No operation
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // 0 is the idle action state
        if (actionState == 0) {
            dragListener.onDragStopped()
        }
    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // No op
    }
}
