/*
 * Applies and reverts a HistoryItem.ItemInsert on the editor's item list. execute inserts the item
 * at its recorded index, and undo removes the first entry with the same id.
 */
package editor.history

import history.HistoryItem
import com.bramerel.editor.base_model.EditorViewData

class ItemInsertHandler: EditHandler {

    override fun undo(data: EditorViewData, item: HistoryItem) {
        val itemInsert = item as HistoryItem.ItemInsert
        // The entry is found by id rather than by index. If no id matches, indexOfFirst gives -1
        // and removeAt throws.
        val matchingIndex = data.editorViewItemDataList.indexOfFirst { it.id == itemInsert.item.id }
        data.editorViewItemDataList.removeAt(matchingIndex)
    }

    override fun execute(data: EditorViewData, item: HistoryItem) {
        val itemInsert = item as HistoryItem.ItemInsert
        // An index out of range appends; e.g. size 3, index 5 adds at position 3.
        if(itemInsert.index >= 0 && itemInsert.index < data.editorViewItemDataList.size) {
            data.editorViewItemDataList.add(itemInsert.index, itemInsert.item)
        } else {
            data.editorViewItemDataList.add(itemInsert.item)
        }
    }

    override fun accepts(item: HistoryItem): Boolean
    {
        return item is HistoryItem.ItemInsert
    }
}
