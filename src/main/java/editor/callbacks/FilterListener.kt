/*
 * Routes filter-controller callbacks to the EditorFragment's editorViewModel and filterViewModel.
 * Back and item selection restore the drawer mode stored in editingStateMapFlow for the item.
 * Deselection and filter taps launch the matching filterViewModel actions in its viewModelScope. A
 * value change writes into the current filter list in place before handing both the list and the
 * single changed model on.
 */
package editor.callbacks

import androidx.lifecycle.viewModelScope
import app.filter.FilterControllerEvent
import app.filter.FilterItemViewState
import app.filter.FilterModelHolder
import app.filter.filterMenuLoad
import app.filter.filterItemSelected as filterSelection
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.feature_filters.FilterControllerView
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import kotlinx.coroutines.launch

class FilterListener(
    private val editorFragment: EditorFragment
) : FilterControllerView.Listener {

    override fun onBackPressed() {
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

    override fun onItemSelected(value: EditorViewItemData) {
        with(editorFragment) {
            with(editorViewModel) {
                // Storing the item comes first so the restored mode applies to the replaced data.
                replaceItemInEditorData(data = value)

                editingStateMapFlow.value.getState(value.id)?.let { editorViewMode ->
                    setItemEditingMode(itemId = value.id, itemDrawerEditingMode = editorViewMode)
                }
            }
        }
    }

    override fun onItemDeselected(value: EditorViewItemData) {
        with(editorFragment) {
            with(filterViewModel) {
                viewModelScope.launch {
                    filterMenuLoad(value)
                }
            }
        }
    }

    override fun onFilterClicked(filterViewItem: FilterItemViewState) {
        with(editorFragment) {
            with(filterViewModel) {
                viewModelScope.launch {
                    filterSelection(filterViewItem)
                }
            }
        }
    }

    override fun onFilterValueChanged(
        filterItemView: FilterItemViewState,
        selectedValue: Float
    ) {
        with(editorFragment) {
            filterViewModel.also { viewModel ->
                val currentViewState = viewModel.currentFilterList()
                // Ids are compared through ?., so a view with no filterModel matches the first
                // list entry that also lacks one, and the also below then does nothing.
                val selectedViewState = currentViewState.filterItems
                    .find { it.filterModel?.filterId == filterItemView.filterModel?.filterId }
                selectedViewState?.also { viewState ->
                    viewState.filterModel?.also {
                        // Progress scales from zero to maxValue without using a minimum: maxValue
                        // 2 at progress 50 gives 2 * 50 / 100 = 1.
                        it.filterModelRangeMetadata.currentSelectedValue =
                            it.filterModelRangeMetadata.maxValue * selectedValue / 100f
                        // The list state passed here is the same object just modified, and only
                        // the one changed filter model is sent in the holder.
                        viewModel.viewStateMutable.j(FilterControllerEvent.ListDataChanged(filterControllerViewState = currentViewState))
                        viewModel.eventMutable.j(
                            FilterModelHolder(
                                filterAdjustModel = viewState.filterModel
                            )
                        )
                    }
                }
            }
        }
    }
}
