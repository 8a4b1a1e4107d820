/*
 * Handles HistoryItem.ItemRemove. execute removes the first entry whose id matches, and undo puts
 * the item back at its recorded index or appends it.
 */
package editor.history

import history.HistoryItem
import com.bramerel.editor.base_model.EditorViewData

class ItemRemoveHandler: EditHandler {
    override fun undo(data: EditorViewData, item: HistoryItem)
    {
        // The cast throws for any other kind, so call this only after accepts returns true.
        val itemRemove = item as HistoryItem.ItemRemove
        // An index out of range appends; e.g. size 3, index 5 adds at position 3.
        if(itemRemove.index >= 0 && itemRemove.index < data.editorViewItemDataList.size) {
            data.editorViewItemDataList.add(itemRemove.index, itemRemove.item)
        } else {
            data.editorViewItemDataList.add(itemRemove.item)
        }
    }

    override fun execute(data: EditorViewData, item: HistoryItem)
    {
        val itemRemove = item as HistoryItem.ItemRemove
        // If no id matches, this is -1 and removeAt throws IndexOutOfBoundsException.
        val insertIndex = data.editorViewItemDataList.indexOfFirst { it.id == itemRemove.item.id }
        data.editorViewItemDataList.removeAt(insertIndex)
    }

    override fun accepts(item: HistoryItem): Boolean
    {
        return item is HistoryItem.ItemRemove
    }
}
