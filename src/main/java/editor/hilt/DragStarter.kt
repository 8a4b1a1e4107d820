/*
 * Single-method callback that starts dragging a layer row's view holder.
 */
package editor.hilt

import layers.LayerOrderAdapter

fun interface DragStarter {
    fun startDrag(viewHolder: LayerOrderAdapter.LayerViewHolder)
}
