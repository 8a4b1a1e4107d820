package history

import com.bramerel.editor.base_model.EditorViewData
import com.bramerel.editor.base_model.EditorViewItemData
import editor.history.EditHandler
import editor.history.ItemInsertHandler
import editor.history.ItemRemoveHandler
import editor.history.ItemReplaceHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The editor's undo list. cursorIndex points at the last applied change (-1: none); the toolbar's
 * undo reverts the change at the cursor and steps back, redo steps forward and reapplies it, each
 * through the first handler that accepts the change. A new change drops the changes after the
 * cursor.
 */
class EditorHistory {

    class HandlerRegistry(val handlers: List<EditHandler>)

    val handlerRegistry = HandlerRegistry(listOf(ItemInsertHandler(), ItemRemoveHandler(), ItemReplaceHandler()))
    val itemChangeHistoryList = ArrayList<HistoryItem>()
    var cursorIndex = -1

    private val selectionState = MutableStateFlow(SelectionUiState())
    val selectionStateFlow: StateFlow<SelectionUiState> = selectionState

    fun canUndo(): Boolean = itemChangeHistoryList.isNotEmpty() && cursorIndex > -1

    fun canRedo(): Boolean = cursorIndex < itemChangeHistoryList.lastIndex

    fun push(item: HistoryItem) {
        while (itemChangeHistoryList.lastIndex > cursorIndex) {
            itemChangeHistoryList.removeAt(itemChangeHistoryList.lastIndex)
        }
        itemChangeHistoryList.add(item)
        cursorIndex = itemChangeHistoryList.lastIndex
        notifyHistoryChanged()
    }

    fun onItemAdded(item: EditorViewItemData, index: Int) {
        push(HistoryItem.ItemInsert(item, index))
    }

    /** Records dataItem as inserted at its place in dataList, the item list after the insert. */
    fun onItemAdded(dataItem: EditorViewItemData, dataList: List<EditorViewItemData>) {
        onItemAdded(dataItem, dataList.indexOf(dataItem))
    }

    /** Records newItem replacing the item with its id that data still holds. */
    fun forwardEvent(data: EditorViewData, newItem: EditorViewItemData) {
        val oldItem = data.editorViewItemDataList.firstOrNull { it.id == newItem.id } ?: return
        push(HistoryItem.ItemReplace(oldItem, newItem))
    }

    fun notifyHistoryChanged() {
        selectionState.value = SelectionUiState(canUndo(), canRedo())
    }
}
