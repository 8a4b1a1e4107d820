/*
 * Passes an overlay selection result, meaning its uri, id and image url, to the view model's
 * newOverlayItem inside a coroutine on viewModelScope. The work then goes on after invoke returns
 * and is cancelled when the view model is cleared.
 */
package editor.callbacks

import androidx.lifecycle.viewModelScope
import app.overlay.OverlaySelectionResultData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import kotlinx.coroutines.launch

internal class OverlayAddedHandler(val fragment: EditorFragment) :
    Function1<OverlaySelectionResultData, Unit> {
    override fun invoke(overlaySelectionResult: OverlaySelectionResultData) {
        val model = fragment.editorViewModel
        val overlayId = overlaySelectionResult.selectedOverlayId
        val overlayImageUrl = overlaySelectionResult.selectedOverlayImageUrl
        val overlayFilePath = overlaySelectionResult.selectedOverlayUri
        model.viewModelScope.launch {
            model.newOverlayItem(overlayFilePath, overlayId, overlayImageUrl)
        }
    }
}
