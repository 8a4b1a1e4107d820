/*
 * Routes the text color controller's callbacks to textColorViewModel for palette and search state,
 * and to editorViewModel for committing items. Selecting a color rewrites the selected flags
 * inside the current view state, emits the chosen hex code and republishes the state. Typing a
 * query switches the view state between the full palette and a one-entry search result.
 */
package editor.callbacks

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerView
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import kotlinx.coroutines.launch
import textcolor.ColorMenuSelectedCoroutine
import textcolor.SaveLatestColorCoroutine
import textcolor.SelectedTextColorChangedEvent
import textcolor.TextColorItem
import textcolor.TextColorViewState

class TextColorListener(private val editorFragment: EditorFragment) : TextColorControllerView.Listener {
    override fun onCloseRequested() {
        with(editorFragment) {
            // The save coroutine is launched and not joined; the editing item's switch to
            // CroppingState follows in the same call.
            textColorViewModel.viewModelScope.launch(
                block = SaveLatestColorCoroutine(viewModel = textColorViewModel)
            )

            editorViewModel.findEditingItem()?.let {editingItem->
                editorViewModel.setItemEditingMode(editingItem.id, CropState.CroppingState)
            }
        }
    }

    override fun onItemSelected(item: EditorViewItemData) {
        with(editorFragment.editorViewModel) {
            replaceItemInEditorData(item)
            this.setItemEditingMode(item.id, CropState.CroppingState)
        }
    }

    override fun onTextItemSelected(itemData: EditorViewItemData.EditorViewTextItemData) {
        with(editorFragment) {
            textColorViewModel.viewModelScope.launch(
                block = ColorMenuSelectedCoroutine(viewModel = textColorViewModel, item = itemData)
            )
        }
    }

    override fun onColorSelected(colorItemViewState: TextColorItem.ColorItem) {
        with(editorFragment.textColorViewModel) {
            val itemState = this.viewState.value!!
            when(itemState) {
                is TextColorViewState.ColorsViewStateList -> {
                    // Flags are set in place on the existing ColorItem objects by equality of
                    // colorHexCode, so every matching item becomes selected and all others become
                    // unselected.
                    itemState.items.filterIsInstance<TextColorItem.ColorItem>().forEach { colorItem->
                        colorItem.selected = colorItem.colorHexCode == colorItemViewState.colorHexCode
                    }
                    // If no item carries the code, the method returns here with no event and no
                    // reassignment of viewState. Otherwise the same state object, now updated, is
                    // assigned back.
                    val newSelectedItem = itemState.items.filterIsInstance<TextColorItem.ColorItem>().filter { colorItem->
                        colorItem.selected
                    }.getOrNull(0) ?: return
                    selectedColorEvent.value = SelectedTextColorChangedEvent(newSelectedItem.colorHexCode)
                    viewState.value = itemState
                }
                is TextColorViewState.SearchResultViewState -> {

                    // Same steps as the palette branch, applied to the search results.
                    itemState.searchResult.filterIsInstance<TextColorItem.ColorItem>().forEach { colorItem->
                        colorItem.selected = colorItem.colorHexCode == colorItemViewState.colorHexCode
                    }
                    val newSelectedItem = itemState.searchResult.filterIsInstance<TextColorItem.ColorItem>().filter { colorItem->
                        colorItem.selected
                    }.getOrNull(0) ?: return
                    selectedColorEvent.value = SelectedTextColorChangedEvent(newSelectedItem.colorHexCode)
                    viewState.value = itemState
                }
                else -> {

                }
            }
        }
    }

    override fun onColorQueryChanged(query: String) {
        with(editorFragment.textColorViewModel) {
            // An empty or one-character query restores the full palette from colorItems.
            if (query.length < 2) {
                viewState.value = TextColorViewState.ColorsViewStateList(colorItems)
            } else {
                // a query is shown as a result only when it parses as a color
                val isValidColor = try {
                    // Color.parseColor accepts forms such as '#RRGGBB', '#AARRGGBB' and some color
                    // names, and throws IllegalArgumentException otherwise. For example, 'red' or
                    // '#00FF00' gives one unselected ColorItem holding the query, while '#0F'
                    // gives an empty list.
                    Color.parseColor(query)
                    true
                } catch (e: IllegalArgumentException) {
                    false
                }
                viewState.value = TextColorViewState.SearchResultViewState(query, searchResult = if (!isValidColor) emptyList() else listOf(TextColorItem.ColorItem(query, false)))
            }
        }
    }
}
