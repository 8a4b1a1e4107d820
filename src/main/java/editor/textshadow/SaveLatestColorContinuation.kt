/*
 * Adds the view model's current position-data hex code to the colour history, and does nothing
 * when either the data or the code is null.
 */
package editor.textshadow

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerViewModel

class SaveLatestColorContinuation(
    private val viewModel: TextShadowControllerViewModel
)  {

    suspend fun invokeSuspend() {
        viewModel.positionData.value?.hexCode?.let {
            viewModel.dataSource.addColorToHistory(it)
        }
    }
}
