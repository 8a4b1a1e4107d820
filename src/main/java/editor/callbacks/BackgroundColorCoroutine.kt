/*
 * Sets the editor background to a colour model built from the chosen colour item, in one
 * synchronous run() call. It rewrites the first entry of the view model's item list in place,
 * publishes the whole data as changed, clears the editing modes and records the old and new items
 * in the project history.
 */
package editor.callbacks

import app.background.ui.BackgroundItem as BackgroundSelectionResult
import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import gradient.GradientUtils
import history.HistoryItem

class BackgroundColorCoroutine (

    private val viewModel: EditorViewModel,

    private val colorResult: BackgroundSelectionResult.ColorItem

) {

    fun run() {
        val data = viewModel.getEditorViewData()
        // first() throws if the list is empty; if the first item is not a background item, run()
        // changes nothing.
        val backgroundItem = data.editorViewItemDataList
            .first()
        // the background is always the first item of the list
        if (backgroundItem is EditorViewItemData.EditorViewBackgroundItemData) {
            val newBackgroundItem = backgroundItem.copy(
                editorViewBackgroundModel = EditorViewBackgroundModel.Color(
                    colorResult.colorId,
                    colorResult.colorHexCodeList,
                    GradientUtils.toOrientation(colorResult.gradientDirection)
                )
            )
            // The list is written in place, so data already holds the new item when it is
            // published below.
            data.editorViewItemDataList[0] = newBackgroundItem

            viewModel.editingStateLiveData.value = EditorViewChange.AllChanged(data)
            viewModel.clearEditingModes()

            // Pushed last, after the UI update, with both the replaced item and the one that took
            // its place.
            viewModel.projectStore.push(HistoryItem.ItemReplace(backgroundItem, newBackgroundItem))
        }
    }
}
