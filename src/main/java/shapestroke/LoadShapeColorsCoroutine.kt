/*
 * Builds the stroke color list for a shape and publishes it as the view state, marking each color
 * that matches the shape's current stroke hex. With no history, the list is simply all colors.
 * Otherwise it holds a recently-used title, then the history entries, then an all-colors title,
 * then every color.
 */
package shapestroke

import app.shape.color.ColorListItem
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerViewModel

suspend fun loadShapeColors(
    viewModel: ShapeStrokeControllerViewModel,
    shapeItem: EditorViewItemData.EditorViewShapeItemData
) {
    // The list is cleared first so that repeated loads replace the items instead of appending to
    // them.
    viewModel.colorItems.clear()
    val result = viewModel.repository.getColorsSync()
    val allColors = result.colorList
    val historyColors = result.historyColorList

    if (historyColors.isEmpty()) {
        viewModel.colorItems.addAll(
            allColors.map {
                ColorListItem.ColorItem(
                    colorHexCode = it.hexCode,
                    isSelected = shapeItem.shapeStrokeColorHex == it.hexCode
                )
            }
        )
    } else {
        // Example: with three history entries the list becomes title, three colors, title, then
        // all colors. A color in both sections is marked selected in both places.
        viewModel.colorItems.add(ColorListItem.GroupTitle(R.string.colors_title_recently_used))
        // Up to seven most recently used colors, newest first
        historyColors.sortedWith(RecentColorComparator())
            .take(7)
            .map {
                ColorListItem.ColorItem(
                    colorHexCode = it.hexCode,
                    isSelected = shapeItem.shapeStrokeColorHex == it.hexCode
                )
            }.run {
                viewModel.colorItems.addAll(this)
            }
        viewModel.colorItems.add(ColorListItem.GroupTitle(R.string.colors_title_all_colors))
        viewModel.colorItems.addAll(
            allColors
                .map {
                    ColorListItem.ColorItem(
                        colorHexCode = it.hexCode,
                        isSelected = shapeItem.shapeStrokeColorHex == it.hexCode
                    )
                }
        )
    }

    // The published state carries the shape's current stroke width along with the built list.
    viewModel.mutableViewState.value = ShapeStrokeViewState.ColorsViewState(
        shapeStrokeWidth = shapeItem.shapeStrokeWidth,
        colorItemViewStates = viewModel.colorItems
    )
}
