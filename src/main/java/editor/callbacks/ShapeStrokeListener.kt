/*
 * Turns shape-stroke panel callbacks into updates of the shape stroke view model and the editor
 * view model. The stroke view model publishes three values. mutableViewState holds either the full
 * color list or a search result, together with the stroke width. mutableColors holds the latest
 * picked color. mutableQuery holds StrokeEvent values, such as the width changes that
 * EditorObserver's default branch applies to shape items. Selecting an item and closing both reset
 * colors and query to their cleared values and put the editing item in CropState.CroppingState.
 */
package editor.callbacks

import android.graphics.Color
import app.analytics.CommonUtils
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import strokecolor.LatestColorSelection
import app.color.selection.StrokeEvent
import app.shape.color.ColorListItem
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerView
import kotlinx.coroutines.launch
import shapestroke.ShapeStrokeViewState
import shapestroke.loadShapeColors
import shapestroke.saveLatestSelectedColor

class ShapeStrokeListener(
    private val editorFragment: EditorFragment
) : ShapeStrokeControllerView.Listener {

    override fun onItemSelected(data: EditorViewItemData) {
        editorFragment.run {
            shapeStrokeViewModel.run {
                // Color and query are reset before the item is stored, so no earlier selection or
                // width event is left standing for the newly selected item.
                mutableColors.value = LatestColorSelection.Clear
                mutableQuery.value = StrokeEvent.Reset
            }
            editorViewModel.apply {
                replaceItemInEditorData(data)
                setItemEditingMode(data.id, CropState.CroppingState)
            }
        }
    }

    override fun onCloseRequested() {
        editorFragment.run {
            shapeStrokeViewModel.run {
                CommonUtils.getViewModelScope(this).launch {
                    // Saving runs in the view model's coroutine scope, and this listener does not
                    // wait for it before the values below are reset.
                    saveLatestSelectedColor(this@run)
                }
                mutableColors.value = LatestColorSelection.Clear
                mutableQuery.value = StrokeEvent.Reset
            }
            editorViewModel.findEditingItem()?.let {
                editorViewModel.setItemEditingMode(it.id, CropState.CroppingState)
            }
        }
    }

    override fun onColorQueryChanged(query: String) {
        editorFragment.shapeStrokeViewModel.run {
            // Queries of fewer than two characters, such as an empty box or a lone '#', bring back
            // the full color list with the current width.
            if (query.length < 2) {
                mutableViewState.value = ShapeStrokeViewState.ColorsViewState(
                    shapeStrokeWidth = currentState.shapeStrokeWidth,
                    colorItemViewStates = colorItems
                )
                return
            }

            // A query that parses as a color becomes the only search result
            val isValidColor = try {
                // parseColor throws IllegalArgumentException for text it cannot read. So '#FF0000'
                // gives one result item, while '#FF00' gives an empty result list.
                Color.parseColor(query)
                true
            } catch (e: IllegalArgumentException) {
                false
            }

            mutableViewState.value = if (!isValidColor) {
                ShapeStrokeViewState.SearchResultViewState(
                    shapeStrokeWidth = currentState.shapeStrokeWidth,
                    searchColorQuery = query,
                    searchedColorItemViewStates = listOf()
                )
            } else {
                ShapeStrokeViewState.SearchResultViewState(
                    shapeStrokeWidth = currentState.shapeStrokeWidth,
                    searchColorQuery = query,
                    searchedColorItemViewStates = listOf(ColorListItem.ColorItem(colorHexCode = query, isSelected = false))
                )
            }
        }
    }

    override fun onShapeSelected(itemData: EditorViewItemData.EditorViewShapeItemData) {
        editorFragment.shapeStrokeViewModel.run {
            CommonUtils.getViewModelScope(this).launch {
                // Loading the colors of the chosen shape is launched in the view model's coroutine
                // scope, and this call returns without waiting.
                loadShapeColors(this@run, itemData)
            }
        }
    }

    override fun onStrokeWidthChanged(width: Float) {
        editorFragment.run {
            shapeStrokeViewModel.run {
                // The current state is rebuilt as the same kind with only the width replaced, then
                // the width is published as a StrokeWidthChanged query. Any other state type
                // changes neither value.
                when (val state = currentState) {
                    is ShapeStrokeViewState.ColorsViewState -> {
                        mutableViewState.value = ShapeStrokeViewState.ColorsViewState(
                            shapeStrokeWidth = width,
                            colorItemViewStates = state.colorItemViewStates
                        )
                        mutableQuery.value = StrokeEvent.StrokeWidthChanged(width)
                    }
                    is ShapeStrokeViewState.SearchResultViewState -> {
                        mutableViewState.value = ShapeStrokeViewState.SearchResultViewState(
                            shapeStrokeWidth = width,
                            searchColorQuery = state.searchColorQuery,
                            searchedColorItemViewStates = state.searchedColorItemViewStates
                        )
                        mutableQuery.value = StrokeEvent.StrokeWidthChanged(width)
                    }
                }
            }
        }
    }

    override fun onColorSelected(colorItemViewState: ColorListItem.ColorItem) {
        editorFragment.run {
            shapeStrokeViewModel.run {
                when (val state = currentState) {
                    is ShapeStrokeViewState.ColorsViewState -> {
                        // isSelected is changed in place, so after this pass only the items whose
                        // hex code matches the tapped one are flagged.
                        state.colorItemViewStates
                            .filterIsInstance<ColorListItem.ColorItem>()
                            .forEach {
                                it.isSelected = it.colorHexCode == colorItemViewState.colorHexCode
                            }
                        val selectedColorItem = state.colorItemViewStates
                            .filterIsInstance<ColorListItem.ColorItem>()
                            .firstOrNull { it.isSelected } ?: return
                        mutableColors.value =
                            LatestColorSelection.LatestColorHex(colorHex = selectedColorItem.colorHexCode)
                        // The changed state object itself is assigned again, rather than a copy.
                        mutableViewState.value = state
                    }
                    is ShapeStrokeViewState.SearchResultViewState -> {
                        state.searchedColorItemViewStates
                            .filterIsInstance<ColorListItem.ColorItem>()
                            .forEach {
                                it.isSelected = it.colorHexCode == colorItemViewState.colorHexCode
                            }
                        val selectedColorItem = state.searchedColorItemViewStates
                            .filterIsInstance<ColorListItem.ColorItem>()
                            .firstOrNull { it.isSelected } ?: return
                        mutableColors.value =
                            LatestColorSelection.LatestColorHex(colorHex = selectedColorItem.colorHexCode)
                        mutableViewState.value = state
                    }
                    else -> return@run
                }
            }
        }
    }
}
