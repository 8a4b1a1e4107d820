/*
 * Deletes a layer from the editor data, reports the whole data as changed, and records the removal
 * in the editor history.
 */
package editor.hilt

import com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder.LayerOrderFragment
import history.HistoryItem
import editor.callbacks.EditorViewChange as EditorViewState
import editor.callbacks.j

class LayerOrderRemoveItemAction(private val fragment: LayerOrderFragment) :
    Function1<LayerItem, Unit> {

    override fun invoke(layerItem: LayerItem) {
        val model = fragment.editorViewModel
        val editorViewItemData = layerItem.editorViewItemData
        val data = model.getEditorViewData()
        // The item is found by id and must be present, because indexOfFirst yields -1 and
        // removeAt(-1) throws.
        val index = data.editorViewItemDataList.indexOfFirst { it.id == editorViewItemData.id }
        data.editorViewItemDataList.removeAt(index)
        model.editingStateLiveData.j(EditorViewState.AllChanged(data))
        val history = model.editorHistory
        val lastIndex = data.editorViewItemDataList.lastIndex
        synchronized(history) {
            // Stores the removed data with its former index while holding the history's monitor.
            history.push(HistoryItem.ItemRemove(editorViewItemData, index))
        }
    }
}
