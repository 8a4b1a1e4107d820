/*
 * Builds the adjust controller's list when the adjust menu is opened for an editor item. It
 * creates a fresh set of adjust items from the repository and overlays any values already stored
 * on the selected item, matched by adjustId. It then publishes the result as the view model's view
 * state.
 */
package adjust.ui

import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.data_adjusts.datasource.model.AdjustItemModel
import com.bramerel.editor.feature_adjust.AdjustControllerViewModel

internal class AdjustMenuSelectedAction(private val viewModel: AdjustControllerViewModel, private val itemData: EditorViewItemData) {
    suspend operator fun invoke() {
        val adjustItemModelList = viewModel.repository.createAdjustItems() as List<AdjustItemModel>
        // Item types, or background models, without an adjust list yield an empty list, so every
        // created item keeps its initial value.
        val adjustModelList = when (itemData) {
            is EditorViewItemData.EditorViewImageItemData -> itemData.adjustModelList.orEmpty()
            is EditorViewItemData.EditorViewFrameItemData -> itemData.adjustModelList.orEmpty()
            is EditorViewItemData.EditorViewBackgroundItemData -> when (val model = itemData.editorViewBackgroundModel) {
                is EditorViewBackgroundModel.Image -> model.adjustModelList.orEmpty()
                is EditorViewBackgroundModel.MediaImage -> model.adjustModelList.orEmpty()
                else -> emptyList() // Exhaustive fallback
            }

            else -> emptyList()
        }

        // If several stored models share an adjustId, the last one wins.
        val adjustMapByAdjustId = adjustModelList.associateBy {
            it.adjustId
        }
        val adjustItemViewStateList = adjustItemModelList.map {
            val currentSelectedValue = adjustMapByAdjustId[it.adjustId]
            if (currentSelectedValue != null) {
                // Mutates the freshly created model in place, so the view state carries the stored
                // progress as its current value.
                it.adjustItemRangeMetadata.currentSelectedValue = currentSelectedValue.getProgress()
            }
            return@map AdjustItemViewState(it)
        }
        // Replaces the whole view state, and observers redraw the full list.
        viewModel.viewState.value = AdjustControllerViewState(adjustItemViewStateList)
    }
}
