/*
 * Turns adjust-controller callbacks into updates on the EditorFragment's view models. Reset and
 * item selection work on editorViewModel, restoring the drawer mode that editingStateMapFlow holds
 * for the item, while menu selection and slider moves work on adjustViewModel. A slider move
 * rewrites the matching item's current value inside the present view state and hands that state
 * back. It then sends every item whose value differs from its default, converted by adjustUseCase,
 * on as one EditorAdjustModelHolder.
 */
package editor.callbacks

import adjust.ui.AdjustItemViewState
import adjust.ui.EditorAdjustModelHolder
import androidx.lifecycle.viewModelScope
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.data_adjusts.datasource.model.AdjustItemRangeDirection
import com.bramerel.editor.feature_adjust.AdjustControllerView
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import kotlinx.coroutines.launch

class AdjustListener(val editorFragment: EditorFragment) :
    AdjustControllerView.AdjustControllerListener {

    /**
     * Returns the item being edited to the mode stored for its id; with no editing item or no
     * stored mode, nothing changes.
     */
    override fun onReset() {
        with(editorFragment) {
            with(editorViewModel) {
                findEditingItem()?.let {
                    editingStateMapFlow.value.getState(it.id)?.let { editorViewMode ->
                        setItemEditingMode(itemId = it.id, itemDrawerEditingMode = editorViewMode)
                    }
                }
            }
        }
    }

    override fun onItemSelected(editorViewItemData: EditorViewItemData) {
        with(editorFragment) {
            with(editorViewModel) {
                // The item is stored before its mode is restored, so the mode applies to the
                // replaced data; the mode is set only when editingStateMapFlow has an entry for
                // the id.
                replaceItemInEditorData(data = editorViewItemData)
                editingStateMapFlow.value.getState(editorViewItemData.id)?.let { editorViewMode ->
                    setItemEditingMode(
                        itemId = editorViewItemData.id,
                        itemDrawerEditingMode = editorViewMode
                    )
                }
            }
        }
    }

    override fun onAdjustMenuSelected(editorViewItemData: EditorViewItemData) {
        with(editorFragment) {
            with(adjustViewModel) {
                viewModelScope.launch {
                    // this@with names adjustViewModel, since a bare this inside launch would be
                    // the coroutine scope; the action is built and invoked in one step.
                    adjust.ui.AdjustMenuSelectedAction(this@with, editorViewItemData)()
                }
            }
        }
    }

    override fun onValueChanged(selectedAdjustItem: AdjustItemViewState, value: Float) {
        with(editorFragment) {
            with(adjustViewModel) {
                // The !! throws NullPointerException when viewState holds no value.
                val currentViewState = viewState.value!!
                val selectedViewState = currentViewState.adjustItemViewStateList.find {
                    it.adjustItemModel.adjustId == selectedAdjustItem.adjustItemModel.adjustId
                }

                // An id with no match in the current list leaves every state untouched and sends
                // nothing.
                selectedViewState?.also {

                    val adjustItem = selectedViewState.adjustItemModel

                    val leftDistance =
                        (adjustItem.adjustItemRangeMetadata.defaultValue - adjustItem.adjustItemRangeMetadata.minValue)
                    val rightDistance =
                        (adjustItem.adjustItemRangeMetadata.maxValue - adjustItem.adjustItemRangeMetadata.defaultValue)
                    val unidirectionalRatio =
                        (adjustItem.adjustItemRangeMetadata.maxValue - adjustItem.adjustItemRangeMetadata.minValue)

                    // Maps the 0..100 slider progress onto the item's value range; bidirectional
                    // ranges put the default value at the middle of the slider.
                    selectedViewState.adjustItemModel.adjustItemRangeMetadata.currentSelectedValue =
                        when (adjustItem.adjustItemRangeMetadata.direction) {
                            AdjustItemRangeDirection.UNIDIRECTIONAL -> {
                                adjustItem.adjustItemRangeMetadata.minValue + (unidirectionalRatio * value / 100f)
                            }

                            else -> {

                                // Worked numbers: with min -100, default 0 and max 100, progress
                                // 25 gives -100 + 100 * 25 / 50 = -50 and progress 75 gives 0 + 25
                                // * 100 / 50 = 50; a unidirectional range from 0 to 200 at
                                // progress 30 gives 60.
                                if (value < 50f) {
                                    adjustItem.adjustItemRangeMetadata.minValue + (leftDistance * value / 50f)
                                } else {
                                    adjustItem.adjustItemRangeMetadata.defaultValue + ((value - 50f) * rightDistance / 50f)
                                }
                            }
                        }

                    viewState.j(currentViewState)

                    // Only items moved away from their default value are applied.
                    val changedAdjustModels = viewState.value!!.adjustItemViewStateList
                        .filter { itemViewState ->
                            val rangeMetadata = itemViewState.adjustItemModel.adjustItemRangeMetadata
                            rangeMetadata.currentSelectedValue != rangeMetadata.defaultValue
                        }
                        .map { itemViewState -> adjustUseCase.toEditorViewAdjustModel(itemViewState.adjustItemModel) }

                    // At progress 50 a bidirectional item lands exactly on its default and drops
                    // out of this list, while items adjusted earlier stay in it.
                    items.j(EditorAdjustModelHolder(changedAdjustModels))
                }
            }
        }
    }
}
