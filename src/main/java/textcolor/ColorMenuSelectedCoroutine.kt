/*
 * Rebuilds the view model's colour list for a selected text item and publishes it as the new view
 * state. Colours and history come from one colorsLoader call, and each colour is marked selected
 * when its hex code equals the item's. With no history, the list is a fixed first entry followed
 * by all colours. Otherwise it is a recently used header, up to seven of the newest history
 * colours, an all colours header, and then the same fixed entry and colours.
 * ColorMenuSelectedCoroutine wraps the function so it can be passed as a suspend lambda that takes
 * a scope.
 */
package textcolor

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun TextColorControllerViewModel.colorMenuSelectedCoroutine(
    selectedTextItemData: EditorViewItemData.EditorViewTextItemData
) {
    // Clearing first drops the entries left by a previous call, since the same items list is
    // refilled each time.
    items.clear()
    colorsLoader.getColorsSync().let { (colorList, historyColorList) ->
        if (historyColorList.isEmpty()) {
            items.apply {
                // This fixed first swatch is marked selected only when the item's colour code is
                // empty.
                add(
                    TextColorItem.ColorItem(
                        "#00000000",
                        selectedTextItemData.textColorHexCode.isEmpty()
                    )
                )
                addAll(
                    colorList.map {
                        TextColorItem.ColorItem(
                            it.hexCode,
                            selectedTextItemData.textColorHexCode == it.hexCode
                        )
                    }
                )
            }
        } else {
            items.apply {
                add(TextColorItem.GroupTitleItem(R.string.colors_title_recently_used))
                // History is sorted newest first by dateAdded and capped at seven, so ten history
                // entries show only the seven most recent.
                addAll(
                    historyColorList
                        .sortedWith(HistoryDateComparator())
                        .take(7)
                        .map {
                            TextColorItem.ColorItem(
                                it.hexCode,
                                selectedTextItemData.textColorHexCode == it.hexCode
                            )
                        }
                )
                add(TextColorItem.GroupTitleItem(R.string.colors_title_all_colors))
                add(
                    TextColorItem.ColorItem(
                        "#00000000",
                        selectedTextItemData.textColorHexCode.isEmpty()
                    )
                )
                addAll(
                    colorList.map {
                        TextColorItem.ColorItem(
                            it.hexCode,
                            selectedTextItemData.textColorHexCode == it.hexCode
                        )
                    }
                )
            }
        }
    }
    // Set only after the list is fully built.
    viewState.value = TextColorViewState.ColorsViewStateList(items)
}

/**
 * Launched when a text item opens the colour panel: fills the list with its colour marked.
 */
class ColorMenuSelectedCoroutine(
    private val viewModel: TextColorControllerViewModel,
    private val item: EditorViewItemData.EditorViewTextItemData
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and runs the extension function above in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.colorMenuSelectedCoroutine(item)
}
