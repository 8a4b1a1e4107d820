/*
 * Adds the most recently picked hex to the color history, but only when the colors value is a
 * LatestColorHex with a non-null hex.
 */
package shapestroke

import strokecolor.LatestColorSelection
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerViewModel

suspend fun saveLatestSelectedColor(viewModel: ShapeStrokeControllerViewModel) {
    (viewModel.mutableColors.value as? LatestColorSelection.LatestColorHex)?.hexCode?.let {
        viewModel.repository.addColorToHistory(it)
    }
}
