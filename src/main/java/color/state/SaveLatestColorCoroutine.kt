package color.state

import strokeui.ColorPickerUiState
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerViewModel

/**
 * Stores only a ColorPickerSelected action that has a non-null hex code.
 */
private suspend fun ImageStrokeControllerViewModel.saveLatestSelectedColor() {
    (mutableAction.value as? ColorPickerUiState.Selected)?.hexCode?.let {
        repository.addColorToHistory(it)
    }
}

/**
 * Stores the image stroke colour chosen last in the colour history.
 */
class SaveLatestColorCoroutine(private val viewModel: ImageStrokeControllerViewModel) {
    suspend fun execute() = viewModel.saveLatestSelectedColor()
}
