package history

import com.bramerel.editor.base_model.EditorViewItemData

/**
 * One change to the editor's item list, kept in EditorHistory for undo and redo.
 */
sealed class HistoryItem {

    /** item was added at index. */
    data class ItemInsert(val item: EditorViewItemData, val index: Int) : HistoryItem()

    /** item was removed from index. */
    data class ItemRemove(val item: EditorViewItemData, val index: Int) : HistoryItem()

    /** oldItem was replaced by newItem (same id). */
    data class ItemReplace(val oldItem: EditorViewItemData, val newItem: EditorViewItemData) : HistoryItem()
}
