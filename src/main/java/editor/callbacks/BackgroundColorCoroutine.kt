package editor.callbacks

import backgroundpicker.BackgroundSelectionResult
import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import gradient.GradientUtils

class BackgroundColorCoroutine (

    private val viewModel: EditorViewModel,

    private val colorResult: BackgroundSelectionResult.ColorResult

) {

    fun run() {
        val data = viewModel.getEditorViewData()
        // Throws NoSuchElementException if the item list is empty.
        val backgroundItem = data.editorViewItemDataList
            .first()
        // the background is always the first item of the list
        if (backgroundItem is EditorViewItemData.EditorViewBackgroundItemData) {
            val newBackgroundItem = backgroundItem.copy(
                editorViewBackgroundModel = EditorViewBackgroundModel.Color(
                    colorResult.id,
                    colorResult.colorCode,
                    GradientUtils.toGradientModel(colorResult.gradient)
                )
            )
            // Requires a mutable list. The shared data object is changed in place, and that same
            // object is published below.
            data.editorViewItemDataList[0] = newBackgroundItem

            viewModel.editingStateLiveData.value = EditorUiEvent.DataChanged(data)
            // Editing modes are cleared after the change is published.
            viewModel.clearEditingModes()

            // The store receives data that already holds the new item at index 0.
            viewModel.projectStore.replaceData(data, newBackgroundItem)
        }
    }
}
