/*
 * Rebuilds the image stroke panel's colour list from the repository and publishes it, together
 * with the image's stroke width, as the view state. Each entry is marked selected when its hex
 * code exactly equals the image's stroke colour string. The list is cleared first, so running this
 * again replaces the list instead of appending to it.
 */
package color.state

import color.state.StrokeListItem.ColorItem
import color.state.StrokeListItem.GroupTitle
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.data_colors.datasource.local.history.model.HistoryColorItemEntity
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerViewModel

private suspend fun ImageStrokeControllerViewModel.loadColors(data: EditorViewItemData.EditorViewImageItemData) {
    colorItems.clear()
    val colorsResponse = repository.getColorsSync()
    val colors = colorsResponse.colorList
    val historyColors: List<HistoryColorItemEntity> = colorsResponse.historyColorList
    // With no history the list is just the colours, while with history it gets two titled
    // sections: for example, 10 history colours and 20 colours give 1 + 7 + 1 + 20 = 29 entries.
    if (historyColors.isEmpty()) {
        colorItems.addAll(colors.map {
            ColorItem(it.hexCode, data.strokeColorHexCode == it.hexCode)
        })
    } else {
        colorItems.add(GroupTitle(R.string.colors_title_recently_used))
        // newest history colors first, at most 7 of them
        colorItems.addAll(historyColors.sortedWith(DateAddedComparator()).take(7).map {
            ColorItem(it.hexCode, data.strokeColorHexCode == it.hexCode)
        })
        colorItems.add(GroupTitle(R.string.colors_title_all_colors))
        colorItems.addAll(colors.map {
            ColorItem(it.hexCode, data.strokeColorHexCode == it.hexCode)
        })
    }
    mutableViewState.value = ColorViewState.ColorsViewStateList(data.strokeWidth, colorItems)
}

private class DateAddedComparator : Comparator<HistoryColorItemEntity> {
    override fun compare(c1: HistoryColorItemEntity, c2: HistoryColorItemEntity): Int {
        // The arguments are swapped, so larger dateAdded values sort first, which gives descending
        // order.
        return compareValues(c2.dateAdded, c1.dateAdded)
    }
}

/**
 * Fills the image stroke panel's colour list, marking the image's stroke colour.
 */
class LoadColorsCoroutine(
    private val viewModel: ImageStrokeControllerViewModel,
    private val data: EditorViewItemData.EditorViewImageItemData
) {
    suspend fun execute() = viewModel.loadColors(data)
}
