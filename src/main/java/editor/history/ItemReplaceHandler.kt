/*
 * Handles HistoryItem.ItemReplace in place. execute writes newItem over the entry with newItem's
 * id, and undo writes oldItem over the entry with oldItem's id, so the position never changes.
 */
package editor.history

import history.HistoryItem
import com.bramerel.editor.base_model.EditorViewData

class ItemReplaceHandler: EditHandler {
    override fun execute(data: EditorViewData, item: HistoryItem)
    {
        val itemReplace = item as HistoryItem.ItemReplace
        // An entry with newItem's id must already be in the list; otherwise the index is -1 and
        // the set throws.
        val index = data.editorViewItemDataList.indexOfFirst { it.id == itemReplace.newItem.id }
        data.editorViewItemDataList[index] = itemReplace.newItem
    }

    override fun undo(data: EditorViewData, item: HistoryItem)
    {
        val itemReplace = item as HistoryItem.ItemReplace
        val index = data.editorViewItemDataList.indexOfFirst { it.id == itemReplace.oldItem.id }
        data.editorViewItemDataList[index] = itemReplace.oldItem
    }

    override fun accepts(item: HistoryItem): Boolean
    {
        return item is HistoryItem.ItemReplace
    }
}
