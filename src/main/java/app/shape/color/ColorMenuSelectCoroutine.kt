package app.shape.color

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerViewModel

suspend fun ShapeColorControllerViewModel.onColorMenuSelected(shape: EditorViewItemData.EditorViewShapeItemData) {
  // Cleared first so that reopening the menu rebuilds the list instead of appending to it.
  colorItems.clear()

  // Fetch colors from data source
  val (allColors, recentlyUsedColors) = repository.getColorsSync()

  if (recentlyUsedColors.isEmpty()) {
    // No use have used any colors yet, so only show all colors by inserting in items
    val mappedAllColors = allColors.map { color ->
      val isSelected = shape.shapeFillColorHex == color.hexCode
      ColorListItem.ColorItem(colorHexCode = color.hexCode, isSelected = isSelected)
    }
    colorItems.addAll(mappedAllColors)
  } else {
    // User have some recently used colors, show them at UI
    colorItems.add(ColorListItem.GroupTitle(R.string.colors_title_recently_used))
    // Show only top 7 recently used colors only
    val topUsedColors =
      recentlyUsedColors.sortedWith(Comparator { o1, o2 -> compareValues(o2.dateAdded, o1.dateAdded) })
          .take(7)

    // Sorted newest dateAdded first, so take(7) keeps the seven most recent; fewer than seven are
    // all kept.
    val mappedRecentlyUsedColors = topUsedColors.map { color ->
      val isSelected = shape.shapeFillColorHex == color.hexCode
      ColorListItem.ColorItem(colorHexCode = color.hexCode, isSelected = isSelected)
    }
    colorItems.addAll(mappedRecentlyUsedColors)

    // Add title for all colors
    colorItems.add(ColorListItem.GroupTitle(R.string.colors_title_all_colors))

    // A recent color also appears here, and both copies are marked selected if they match the
    // shape fill.
    val mappedAllColors = allColors.map { color ->
      val isSelected = shape.shapeFillColorHex == color.hexCode
      ColorListItem.ColorItem(colorHexCode = color.hexCode, isSelected = isSelected)
    }
    colorItems.addAll(mappedAllColors)
  }

  // Publishes colorItems itself, not a copy, so the next clear() also empties the list this state
  // holds.
  mutableViewState.value = ColorsViewState.ColorsViewStateList(colorItems = colorItems)
}
