package app.editor.textstroke

import androidx.lifecycle.viewModelScope
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerViewModel
import kotlinx.coroutines.launch
import textcolor.TextColorItem

/**
 * Updates color items related to the selected text.
 *
 * @param data The data belongs to the currently selected text.
 */
fun TextStrokeControllerViewModel.onStrokeMenuSelected(data: EditorViewItemData.EditorViewTextItemData) =
    viewModelScope.launch {
        // Cleared before refilling so that opening the menu again does not append duplicate
        // entries.
        selectedColors.clear()
        val colors = dataSource.getColorsSync()
        val colorsList = colors.colorList

        val historyColors = colors.historyColorList
        // With no history there is one flat list with no group titles. Otherwise a recently used
        // section comes before all colors.
        if (historyColors.isEmpty()) {
            selectedColors.addAll(colorsList.map {
                // And the related data is equal to the selected color,
                // set that color as selected item.
                TextColorItem.ColorItem(
                    colorHexCode = it.hexCode,
                    isSelected = data.textStrokeColorHexCode.equals(it.hexCode)
                )
            })
        } else {
            selectedColors.add(TextColorItem.GroupTitleItem(R.string.colors_title_recently_used))
            // The seven newest history colors come first. A color can appear in both sections and
            // be marked selected in each.
            selectedColors.addAll(historyColors.sortedWith(HistoryColorDateComparator())
                .take(7).map {
                // And the related data is equal to the selected color,
                // set that color as selected item.
                TextColorItem.ColorItem(
                    colorHexCode = it.hexCode,
                    isSelected = data.textStrokeColorHexCode.equals(it.hexCode)
                )
            })
            selectedColors.add(TextColorItem.GroupTitleItem(R.string.colors_title_all_colors))
            selectedColors.addAll(colorsList.map {
                // And the related data is equal to the selected color,
                // set that color as selected item.
                TextColorItem.ColorItem(
                    colorHexCode = it.hexCode,
                    isSelected = data.textStrokeColorHexCode.equals(it.hexCode)
                )
            })
        }
        // Publishes the refilled list together with the text's current stroke width.
        viewStateData.value = TextStrokeViewState.ColorsViewState(
            strokeWidth = data.textStrokeWidth, textStrokeColorItemViewStateList = selectedColors
        )
    }
