/*
 * Starts a drag on a layer row by passing its view holder to the ItemTouchHelper, which then
 * drives the touch callbacks.
 */
package editor.hilt

import androidx.recyclerview.widget.ItemTouchHelper
import layers.LayerOrderAdapter
import com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder.LayerOrderFragment

class LayerOrderDragStarter(
    private val itemTouchHelper: ItemTouchHelper,
    private val fragment: LayerOrderFragment
) : DragStarter {

    override fun startDrag(viewHolder: LayerOrderAdapter.LayerViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }
}
