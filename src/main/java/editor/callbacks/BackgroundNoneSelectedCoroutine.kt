/*
 * Resets the first item of the editor list, when it is a background item, to no background. It
 * then posts the whole editor data as changed, clears editing modes and pushes a history entry
 * holding both the old and the new item.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import kotlin.collections.firstOrNull as A
import history.HistoryItem

suspend fun backgroundNoneSelectedCoroutine(
    editorViewModel: EditorViewModel,
) {
    val editorViewData = editorViewModel.getEditorViewData()
    val editorViewItemList = editorViewData.editorViewItemDataList
    // A is firstOrNull. An empty list yields null, which fails the type check, so nothing changes.
    val editingItem = editorViewItemList.A()
    if (editingItem is EditorViewItemData.EditorViewBackgroundItemData) {
        val modifiedItem =
            editingItem.copy(
                editorViewBackgroundModel = EditorViewBackgroundModel.None()
            )

        editorViewItemList[0] = modifiedItem
        // Update the view model state
        editorViewModel.editingStateLiveData.j(EditorViewChange.AllChanged(editorViewData))
        editorViewModel.clearEditingModes()
        editorViewModel.projectStore.push(HistoryItem.ItemReplace(
            oldItem = editingItem,
            newItem = modifiedItem)
        )
    }
}
