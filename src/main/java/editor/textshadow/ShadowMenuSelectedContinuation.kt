/*
 * Rebuilds the shadow colour list from the data source and publishes it as a palette view state.
 * The list is the view model's shared selectedColors, and each colour entry is marked when its hex
 * code equals the text item's shadow colour. Without history, the list is the transparent entry
 * followed by all colours. With history, a recent group and an all-colours group are added, each
 * under a title.
 */
package editor.textshadow

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.data_colors.datasource.local.history.model.HistoryColorItemEntity
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerViewModel
import textcolor.TextColorItem

class ShadowMenuSelectedContinuation(
    private val viewModel: TextShadowControllerViewModel,
    private val textItem: EditorViewItemData.EditorViewTextItemData
) {

    suspend fun invokeSuspend() {
        // The list is cleared first because it is refilled on each call; without this, entries
        // from earlier calls would pile up.
        viewModel.selectedColors.clear()

        val colors = viewModel.dataSource.getColorsSync()
        val colorList = colors.colorList
        val historyColorList = colors.historyColorList
        // An empty history means no recent group, so no titles are added either.
        if (historyColorList.isEmpty()) {
            // The transparent entry is marked selected when the item's shadow hex code is empty.
            viewModel.selectedColors.add(
                TextColorItem.ColorItem(
                    "#00000000",
                    textItem.shadowColorHexCode.isEmpty()
                )
            )

            viewModel.selectedColors.addAll(colorList.map {
                TextColorItem.ColorItem(
                    it.hexCode,
                    textItem.shadowColorHexCode == it.hexCode
                )
            })
        } else {
            viewModel.selectedColors.add(TextColorItem.GroupTitleItem(R.string.colors_title_recently_used))

            // Keeps only the seven newest history entries; for example, ten entries dated 1 to 10
            // give those dated 10 down to 4, in that order.
            viewModel.selectedColors.addAll(
                historyColorList.sortedWith(HistoryColorDateComparator()).take(7)
                    .map {
                        TextColorItem.ColorItem(
                            it.hexCode,
                            textItem.shadowColorHexCode == it.hexCode
                        )
                    }
            )

            viewModel.selectedColors.add(TextColorItem.GroupTitleItem(R.string.colors_title_all_colors))

            // The transparent entry also heads the all-colours group, so it is present in both
            // branches.
            viewModel.selectedColors.add(
                TextColorItem.ColorItem(
                    "#00000000",
                    textItem.shadowColorHexCode.isEmpty()
                )
            )

            viewModel.selectedColors.addAll(colorList.map {
                TextColorItem.ColorItem(
                    it.hexCode,
                    textItem.shadowColorHexCode == it.hexCode
                )
            })
        }

        // Publishes the palette state with the item's offset, direction, blur and alpha beside the
        // rebuilt list.
        viewModel.viewStateData.value = TextShadowViewState.ShadowStatePalette(
            textItem.shadowOffset,
            textItem.shadowDirection,
            textItem.shadowBlur,
            textItem.shadowAlpha,
            viewModel.selectedColors
        )
    }

    // Orders history entries newest first.
    private class HistoryColorDateComparator : Comparator<HistoryColorItemEntity> {

        /**
         * The arguments are swapped so that later dateAdded values sort first; equal dates compare
         * as 0 and keep no set order.
         */
        override fun compare(firstColor: HistoryColorItemEntity, secondColor: HistoryColorItemEntity): Int {
            return compareValues(secondColor.dateAdded, firstColor.dateAdded)
        }
    }
}
