/*
 * Launches a coroutine in the view model scope that adds the current color hex code to history,
 * doing nothing when no color is set.
 */
package app.editor.textstroke

import androidx.lifecycle.viewModelScope
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerViewModel
import kotlinx.coroutines.launch

/**
 * Saves the latest selected color to history.
 */
fun TextStrokeControllerViewModel.saveLatestSelectedColor() = viewModelScope.launch {
    colorData.value?.colorHexCode?.let {
        dataSource.addColorToHistory(it)
    }
}
