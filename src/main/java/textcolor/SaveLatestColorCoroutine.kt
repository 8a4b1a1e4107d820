package textcolor

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun TextColorControllerViewModel.saveLatestColorCoroutine() {
    // Does nothing when there is no latest selection or it has no hex code.
    selectedColor.value?.colorHexCode?.let {
        colorsLoader.addColorToHistory(it)
    }
}

/**
 * Launched when the text colour panel closes: stores the chosen colour in the history.
 */
class SaveLatestColorCoroutine(private val viewModel: TextColorControllerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveLatestColorCoroutine()
}
