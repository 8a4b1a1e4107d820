/*
 * Turns drag moves in the layer list into in-place swaps on the layer order view model's current
 * items. The list is wrapped in ItemMoved for viewState.j, and in DragStopped once the drag ends.
 */
package editor.hilt

import com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder.LayerOrderFragment
import editor.callbacks.j
import java.util.Collections

class LayerOrderDragListener(private val fragment: LayerOrderFragment) : ItemDragListener {

    override fun onMove(fromPosition: Int, toPosition: Int) {
        val model = fragment.layerOrderViewModel
        val currentList = model.viewState.value!!.layerItems
        // The last row never moves, and nothing is dropped onto it.
        if (toPosition == currentList.lastIndex || fromPosition == currentList.lastIndex) {
            return
        }
        if (fromPosition < toPosition) {
            // Adjacent swaps move one item and shift the rest. A move from 1 to 3 swaps (1,2) and
            // then (2,3), so [A,B,C,D,E] becomes [A,C,D,B,E].
            for (i in fromPosition until toPosition) {
                Collections.swap(currentList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(currentList, i, i - 1)
            }
        }
        model.viewState.j(LayerOrderViewState.ItemMoved(currentList))
    }

    override fun onDragStopped() {
        val model = fragment.layerOrderViewModel
        val viewState = model.viewState
        val layerItems = viewState.value!!.layerItems
        viewState.j(LayerOrderViewState.DragStopped(layerItems))
    }
}
