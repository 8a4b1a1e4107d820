package textcolor

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerViewModel

suspend fun TextColorControllerViewModel.saveLatestColorCoroutine() {
    // Does nothing when there is no latest selection or it has no hex code.
    latestColorStore.latestSelected()?.colorHexCode?.let {
        colorsLoader.addColorToHistory(it)
    }
}
