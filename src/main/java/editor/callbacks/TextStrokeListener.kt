/*
 * Connects the text-stroke controller to the EditorFragment's textStrokeViewModel and
 * editorViewModel. Item changes and reset return the item to CroppingState through
 * editorViewModel. Color search, color picks and width moves rebuild the stroke view state and
 * report the chosen color or width through colorData and widthData. Color and width handlers
 * branch on whether viewState is the plain color list or a search result, so a width change keeps
 * the search query and results it had.
 */
package editor.callbacks

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import app.editor.textstroke.SelectedTextStrokeColorChangedEvent
import app.editor.textstroke.SelectedTextStrokeWidthChangedEvent
import app.editor.textstroke.TextStrokeViewState
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerView
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import kotlinx.coroutines.launch
import textcolor.TextColorItem
import app.editor.textstroke.saveLatestSelectedColor as saveLatestStrokeColorAndWidth
import app.editor.textstroke.onStrokeMenuSelected as updateTextStrokeMenu

class TextStrokeListener(
    private val editorFragment: EditorFragment
) : TextStrokeControllerView.Listener {

    /**
     * The save is launched and not awaited, so the editing item may already be back in
     * CroppingState before saveLatestStrokeColorAndWidth finishes; with no editing item only the
     * save runs.
     */
    override fun onReset() {
        with(editorFragment) {
            with(textStrokeViewModel) {
                viewModelScope.launch {
                    saveLatestStrokeColorAndWidth()
                }
            }

            with(editorViewModel) {
                findEditingItem()?.let {
                    setItemEditingMode(
                        itemId = it.id,
                        itemDrawerEditingMode = CropState.CroppingState
                    )
                }
            }
        }
    }

    override fun onItemChanged(editorItem: EditorViewItemData) {
        with(editorFragment) {
            with(editorViewModel) {
                replaceItemInEditorData(data = editorItem)
                setItemEditingMode(itemId = editorItem.id, itemDrawerEditingMode = CropState.CroppingState)
            }
        }
    }

    override fun onTextItemChanged(textItem: EditorViewItemData.EditorViewTextItemData) {
        with(editorFragment) {
            with(textStrokeViewModel) {
                viewModelScope.launch {
                    // The stroke menu update runs in viewModelScope, so it continues after this
                    // call returns.
                    updateTextStrokeMenu(textItem)
                }
            }
        }
    }

    override fun onColorQueryChanged(query: String) {
        with(editorFragment) {
            with(textStrokeViewModel) {
                // Queries of zero or one character, such as "#", fall back to the stored color
                // list with the current stroke width instead of searching.
                if (query.length < 2) {
                    viewStateData.j(
                        TextStrokeViewState.ColorsViewState(
                            strokeWidth = viewState.strokeWidth,
                            textStrokeColorItemViewStateList = selectedColors
                        )
                    )
                } else {
                    viewStateData.j(
                        try {
                            // parseColor serves only as a check and its result is discarded: a
                            // query it accepts, such as "#FF0000", becomes one unselected item
                            // whose hex code is the query text as typed.
                            Color.parseColor(query)
                            TextStrokeViewState.SearchResultViewState(
                                strokeWidth = viewState.strokeWidth,
                                searchColorQuery = query,
                                searchedColorItemViewStateList = listOf(
                                    TextColorItem.ColorItem(
                                        colorHexCode = query,
                                        isSelected = false
                                    )
                                )
                            )
                        } catch (e: IllegalArgumentException) {
                            // A query parseColor rejects, such as "#12", still gives a search view
                            // state, with the query kept but no items.
                            TextStrokeViewState.SearchResultViewState(
                                strokeWidth = viewState.strokeWidth,
                                searchColorQuery = query,
                                searchedColorItemViewStateList = emptyList()
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onColorSelected(colorItemViewState: TextColorItem.ColorItem) {
        with(editorFragment) {
            with(textStrokeViewModel) {
                when (viewState) {
                    is TextStrokeViewState.ColorsViewState -> {
                        // Selection flags are set in place on the current items, so every item
                        // whose hex code equals the picked one is marked and all others are
                        // cleared.
                        val colorViewStates =
                            (viewState as TextStrokeViewState.ColorsViewState).textStrokeColorItemViewStateList.filterIsInstance<TextColorItem.ColorItem>()
                        colorViewStates.forEach {
                            it.selected = it.colorHexCode == colorItemViewState.colorHexCode
                        }

                        // If no item matched, the ?: return leaves the function here, after the
                        // flags were cleared but before any color or view state is passed on;
                        // otherwise the first selected item's code is reported.
                        colorData.j(
                            SelectedTextStrokeColorChangedEvent(
                                (viewState as TextStrokeViewState.ColorsViewState).textStrokeColorItemViewStateList.filterIsInstance<TextColorItem.ColorItem>()
                                    .find { it.selected }?.colorHexCode
                                    ?: return
                            )
                        )

                        // The same, now modified, viewState object is handed back rather than a
                        // copy.
                        viewStateData.j(viewState)
                    }

                    is TextStrokeViewState.SearchResultViewState -> {
                        // Search results get the same in-place marking as the color list.
                        val searchViewState =
                            (viewState as TextStrokeViewState.SearchResultViewState).searchedColorItemViewStateList.filterIsInstance<TextColorItem.ColorItem>()
                        searchViewState.forEach {
                            it.selected = it.colorHexCode == colorItemViewState.colorHexCode
                        }

                        colorData.j(
                            SelectedTextStrokeColorChangedEvent(
                                (viewState as TextStrokeViewState.SearchResultViewState).searchedColorItemViewStateList.filterIsInstance<TextColorItem.ColorItem>()
                                    .find { it.selected }?.colorHexCode
                                    ?: return
                            )
                        )

                        viewStateData.j(viewState)
                    }
                }
            }
        }
    }

    override fun onWidthChanged(value: Float) {
        with(editorFragment) {
            with(textStrokeViewModel) {
                when (viewState) {
                    is TextStrokeViewState.ColorsViewState -> {
                        // A new ColorsViewState is built with the new width but the same list
                        // object, so current selection flags carry over.
                        viewStateData.j(
                            TextStrokeViewState.ColorsViewState(
                                strokeWidth = value,
                                textStrokeColorItemViewStateList = (viewState as TextStrokeViewState.ColorsViewState).textStrokeColorItemViewStateList
                            )
                        )

                        widthData.j(
                            SelectedTextStrokeWidthChangedEvent(
                                textStrokeWidth = value
                            )
                        )
                    }

                    is TextStrokeViewState.SearchResultViewState -> {
                        // The search branch keeps query and results, so a width move does not drop
                        // an active search.
                        viewStateData.j(
                            TextStrokeViewState.SearchResultViewState(
                                strokeWidth = value,
                                searchColorQuery = (viewState as TextStrokeViewState.SearchResultViewState).searchColorQuery,
                                searchedColorItemViewStateList = (viewState as TextStrokeViewState.SearchResultViewState).searchedColorItemViewStateList
                            )
                        )

                        widthData.j(
                            SelectedTextStrokeWidthChangedEvent(
                                textStrokeWidth = value
                            )
                        )
                    }
                }
            }
        }
    }
}
