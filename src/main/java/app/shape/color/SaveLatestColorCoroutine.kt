package app.shape.color

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerViewModel

/**
 * Save the latest selected color to data store
 */
suspend fun ShapeColorControllerViewModel.saveLatestSelectedColor() {
  // Null when nothing is selected or NoColor is chosen; in that case no history entry is written.
  val colorHexToSave = mutableColors.value?.run {
    when (this) {
      is ColorSelection.SelectedColor -> selectedColorHex
      ColorSelection.NoColor -> null
    }
  }

  colorHexToSave?.let { latestColorHexCode ->
    // If user has selected color, save it in data store
    repository.addColorToHistory(latestColorHexCode)
  }
}
