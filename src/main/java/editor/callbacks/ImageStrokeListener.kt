/*
 * Connects the image-stroke controller's callbacks to the fragment's view models. Stroke colors,
 * search results and width live in imageStrokeViewModel, while the edited item and its editing
 * mode are handed to editorViewModel. Width, query and color callbacks read currentViewState,
 * build or change a ColorViewState from it and publish the result through viewStateLiveData, so
 * they all work on that one shared state. Leaving with back or committing an item resets both
 * picker states to None and sets the edited item to CroppingState. Loading colors and saving the
 * latest color run as coroutines on the view model's scope.
 */
package editor.callbacks

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import color.state.ColorViewState
import color.state.searchedColorItemViewStateList
import color.state.LoadColorsCoroutine
import color.state.SaveLatestColorCoroutine
import color.state.StrokeListItem
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerView
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as EditingMode
import kotlinx.coroutines.launch
import strokeui.ColorPickerUiState
import strokeui.StrokeWidthUiState

class ImageStrokeListener(
    private val fragment: EditorFragment,
) : ImageStrokeControllerView.ImageStrokeControllerListener {
    override fun onBackClicked() {
        val imageStrokeViewModel = fragment.imageStrokeViewModel
        // The save is launched, not awaited, so the picker resets and the mode switch below do not
        // wait for it to finish.
        imageStrokeViewModel.viewModelScope.launch {
            SaveLatestColorCoroutine(imageStrokeViewModel).execute()
        }
        fragment.imageStrokeViewModel.colorPickerState.value = ColorPickerUiState.None
        fragment.imageStrokeViewModel.strokeWidthState.value = StrokeWidthUiState.None
        // When no item is being edited, the mode switch is skipped and only the picker states are
        // reset.
        fragment.editorViewModel.findEditingItem()?.let {
            fragment.editorViewModel.setItemEditingMode(it.id, EditingMode.CroppingState)
        }
    }

    override fun onItemChanged(imageItemData: EditorViewItemData?) {
        imageItemData ?: return
        fragment.imageStrokeViewModel.colorPickerState.value = ColorPickerUiState.None
        fragment.imageStrokeViewModel.strokeWidthState.value = StrokeWidthUiState.None
        // The item is replaced before its mode is set, so CroppingState applies to the updated
        // data under the same id.
        fragment.editorViewModel.replaceItemInEditorData(imageItemData)
        fragment.editorViewModel.setItemEditingMode(imageItemData.id, EditingMode.CroppingState)
    }

    override fun onImageItemChanged(imageItemData: EditorViewItemData.EditorViewImageItemData?) {
        imageItemData ?: return
        val imageStrokeViewModel = fragment.imageStrokeViewModel
        // Loading runs on viewModelScope, so it is cancelled together with the view model; a null
        // image item starts no load.
        imageStrokeViewModel.viewModelScope.launch {
            LoadColorsCoroutine(imageStrokeViewModel, imageItemData).execute()
        }
    }

    override fun onWidthChanged(width: Float) {
        val imageStrokeViewModel = fragment.imageStrokeViewModel
        // A new state object is built with the old list or query plus the new width, so observers
        // get the width. For any other view state, neither the view state nor strokeWidthState
        // changes.
        when (val viewState = imageStrokeViewModel.currentViewState) {
            is ColorViewState.ColorsViewStateList -> {
                imageStrokeViewModel.viewStateLiveData.value =
                    ColorViewState.ColorsViewStateList(width, viewState.imageStrokeColorItemViewStateList)
                imageStrokeViewModel.strokeWidthState.value = StrokeWidthUiState.Changed(width)
            }
            is ColorViewState.SearchResultViewState -> {
                imageStrokeViewModel.viewStateLiveData.value = ColorViewState.SearchResultViewState(
                    width,
                    viewState.searchColorQuery,
                    viewState.searchedColorItemViewStateList
                )
                imageStrokeViewModel.strokeWidthState.value = StrokeWidthUiState.Changed(width)
            }
            else -> {}
        }
    }

    override fun onColorQueryChanged(colorIdQuery: String?) {
        colorIdQuery ?: return
        val imageStrokeViewModel = fragment.imageStrokeViewModel
        // Queries shorter than two characters bring back the default color list
        if (colorIdQuery.length < 2) {
            // The width is taken from the current state whatever its subtype, so resetting the
            // query keeps the chosen stroke width.
            imageStrokeViewModel.viewStateLiveData.value = ColorViewState.ColorsViewStateList(
                imageStrokeViewModel.currentViewState.strokeWidth,
                imageStrokeViewModel.defaultColorItemViewStateList
            )
        } else {
            // Only a query that parses as a color yields a search result
            val isValidColor = try {
                // Color.parseColor accepts hex forms such as "#RRGGBB" or "#AARRGGBB" and some
                // color names, and throws IllegalArgumentException for anything else. For example,
                // "#zz" yields an empty result, while "#FF0000" yields one item.
                Color.parseColor(colorIdQuery)
                true
            } catch (e: IllegalArgumentException) {
                false
            }
            imageStrokeViewModel.viewStateLiveData.value = if (isValidColor) {
                // The raw query text becomes the single result's color, and that item starts
                // unselected.
                ColorViewState.SearchResultViewState(
                    imageStrokeViewModel.currentViewState.strokeWidth,
                    colorIdQuery,
                    listOf(StrokeListItem.ColorItem(colorIdQuery, false))
                )
            } else {
                ColorViewState.SearchResultViewState(
                    imageStrokeViewModel.currentViewState.strokeWidth,
                    colorIdQuery,
                    emptyList()
                )
            }
        }
    }

    override fun onColorSelected(colorItemViewState: StrokeListItem.ColorItem?) {
        colorItemViewState ?: return
        val imageStrokeViewModel = fragment.imageStrokeViewModel
        when (val viewState = imageStrokeViewModel.currentViewState) {
            is ColorViewState.ColorsViewStateList -> {
                // Flags are changed in place, so every item is cleared except those whose color
                // equals the chosen one. With [#000000, #FFFFFF] and #FFFFFF chosen, only the
                // second ends up selected.
                viewState.imageStrokeColorItemViewStateList
                    .filterIsInstance<StrokeListItem.ColorItem>()
                    .forEach { it.isSelected = it.color == colorItemViewState.color }
                // When nothing matches, the method returns here without publishing, although the
                // earlier flags have already been cleared. When several items share the color, the
                // first one is used.
                val selectedItem = viewState.imageStrokeColorItemViewStateList
                    .filterIsInstance<StrokeListItem.ColorItem>()
                    .firstOrNull { it.isSelected } ?: return
                imageStrokeViewModel.colorPickerState.value = ColorPickerUiState.Selected(selectedItem.color)
                // The same, now mutated, state object is published again, so observers read the
                // new selection flags.
                imageStrokeViewModel.viewStateLiveData.value = viewState
            }
            is ColorViewState.SearchResultViewState -> {
                viewState.searchedColorItemViewStateList
                    .filterIsInstance<StrokeListItem.ColorItem>()
                    .forEach { it.isSelected = it.color == colorItemViewState.color }
                val selectedItem = viewState.searchedColorItemViewStateList
                    .filterIsInstance<StrokeListItem.ColorItem>()
                    .firstOrNull { it.isSelected } ?: return
                imageStrokeViewModel.colorPickerState.value = ColorPickerUiState.Selected(selectedItem.color)
                imageStrokeViewModel.viewStateLiveData.value = viewState
            }
            else -> {}
        }
    }
}
