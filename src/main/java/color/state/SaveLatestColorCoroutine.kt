package color.state

import app.colorpicker.ColorPickerUiState
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerViewModel

/**
 * Stores only a ColorPickerSelected action that has a non-null hex code.
 */
private suspend fun ImageStrokeControllerViewModel.saveLatestSelectedColor() {
    (mutableAction.value as? ColorPickerUiState.ColorPickerSelected)?.hexCode?.let {
        repository.addColorToHistory(it)
    }
}
