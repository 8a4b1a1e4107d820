/*
 * Resets the editor around freshly loaded view data. It publishes all of the data as changed,
 * clears the undo history with cursor -1 and an empty list, and notifies listeners. It then starts
 * collecting editing-mode states on the view model's scope.
 */
package editor.callbacks

import androidx.lifecycle.viewModelScope
import com.bramerel.editor.base_model.EditorViewData
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import kotlinx.coroutines.launch

class InitializeEditorCoroutine(
    private val viewModel: EditorViewModel,
    private val viewData: EditorViewData,
) {
    fun execute() {
        viewModel.editingStateLiveData.value = EditorViewChange.AllChanged(viewData)
        with(viewModel.projectStore) {
            cursorIndex = -1
            itemChangeHistoryList.clear()
            notifyHistoryChanged()
        }
        viewModel.viewModelScope.launch {
            EditingModeStateMapCollector(viewModel).collectEditingModeStates()
        }
    }
}
