/*
 * Handles the shape colour controller's callbacks by updating the shape colour view model and the
 * editor view model of the given fragment. The shape colour view model holds mutableColors for the
 * chosen colour and mutableViewState for what is shown, either the full colour list or a search
 * result. Reset and item selection clear the chosen colour and put the edited item into
 * CroppingState. Searching swaps the view state, and picking a colour marks one entry selected and
 * publishes its hex code. Saving the latest colour and applying shape changes are launched as
 * coroutines in the view model's scope.
 */
package editor.callbacks

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerView
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode.CroppingState
import kotlinx.coroutines.launch
import app.shape.color.ColorListItem.ColorItem
import app.shape.color.ColorSelection
import app.shape.color.saveLatestSelectedColor as saveLatestColorChange
import app.shape.color.onColorMenuSelected as updateShapeItemAndReColorList
import app.shape.color.ColorSelection.SelectedColor
import app.shape.color.ColorsViewState.ColorsViewStateList
import app.shape.color.ColorsViewState.SearchResultViewState

class ShapeColorListener(private val fragment: EditorFragment) : ShapeColorControllerView.ShapeColorListener {
    override fun onReset() {
        fragment.shapeColorViewModel.run {
            // The save is launched and not awaited, so the next line does not wait for it to
            // finish.
            viewModelScope.launch { saveLatestColorChange() }
            mutableColors.value = ColorSelection.NoColor
        }
        fragment.editorViewModel.run {
            val selectedItem = findEditingItem()
            // With no item being edited, only the colour selection is reset.
            if (selectedItem != null)
                setItemEditingMode(selectedItem.id, CroppingState)
        }
    }

    override fun onItemSelected(newItem: EditorViewItemData) {
        fragment.shapeColorViewModel.mutableColors.value = ColorSelection.NoColor
        fragment.editorViewModel.run {
            // The new item is stored before its editing mode is set by the same id.
            replaceItemInEditorData(newItem)
            setItemEditingMode(newItem.id, CroppingState)
        }
    }

    override fun onShapeItemChanged(itemData: EditorViewItemData.EditorViewShapeItemData) {
        fragment.shapeColorViewModel.run {
            // Launched and not awaited; the listener returns without waiting.
            viewModelScope.launch { updateShapeItemAndReColorList(itemData) }
        }
    }

    override fun onSearchChanged(query: String) {
        fragment.shapeColorViewModel.run {
            // Queries shorter than two characters, e.g. "" or "#", restore the full list from
            // colorItems.
            if (query.length < 2) {
                mutableViewState.value = ColorsViewStateList(colorItems)
            } else {
                val isValidHex = try {
                    // Color.parseColor throws IllegalArgumentException for input it cannot read,
                    // and only that is caught; e.g. "#ff0000" gives one result and "#ff00" none,
                    // while a colour name such as "red" also passes.
                    Color.parseColor(query)
                    true
                } catch (e: IllegalArgumentException) {
                    false
                }

                mutableViewState.value = if (isValidHex) {
                    // The single result is unselected and carries the query text as its code.
                    SearchResultViewState(query, mutableListOf(ColorItem(query, false)))
                } else {
                    SearchResultViewState(query, listOf())
                }

            }
        }
    }

    override fun onColorSelected(colorItemViewState: ColorItem?) {
        // A null colour is ignored.
        colorItemViewState ?: return
        fragment.shapeColorViewModel.run {
            // Assumes a view state has been set; !! throws otherwise.
            val currentViewState = mutableViewState.value!!

            when (currentViewState) {
                is ColorsViewStateList -> {
                    // Items are changed in place: each colour item whose code matches becomes
                    // selected and all others are cleared, and entries that are not ColorItem are
                    // skipped.
                    currentViewState.colorItems.filterIsInstance<ColorItem>()
                        .forEach { it.isSelected = it.colorHexCode == colorItemViewState.colorHexCode }

                    // If no item matches, return leaves mutableColors as it was, though the flags
                    // above were already cleared.
                    val selectedColorItem = currentViewState.colorItems
                        .filterIsInstance<ColorItem>()
                        .find { it.isSelected } ?: return
                    mutableColors.value = SelectedColor(selectedColorItem.colorHexCode)
                    // The same, changed state object is assigned back after the colour is
                    // published.
                    mutableViewState.value = currentViewState
                }

                is SearchResultViewState -> {
                    // Same marking as for the full list, applied to the search results.
                    currentViewState.searchedColorItems.filterIsInstance<ColorItem>()
                        .forEach { it.isSelected = it.colorHexCode == colorItemViewState.colorHexCode }

                    val selectedColorItem = currentViewState.searchedColorItems
                        .filterIsInstance<ColorItem>()
                        .find { it.isSelected } ?: return
                    mutableColors.value = SelectedColor(selectedColorItem.colorHexCode)
                    mutableViewState.value = currentViewState
                }
            }
        }
    }
}
