/*
 * Forwards a media selection result to autoMediaSelectionCoroutine, together with the editor view
 * model, as a coroutine launched in that view model's scope; invoke returns as soon as the
 * coroutine is launched.
 */
package editor.callbacks

import androidx.lifecycle.viewModelScope
import com.bramerel.editor.feature_media_selection.model.MediaSelectionResultData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import kotlinx.coroutines.launch

internal class MediaSelectionHandler(
    private val fragment: EditorFragment
) : Function1<MediaSelectionResultData, Unit> {
    override fun invoke(selectedMedia: MediaSelectionResultData) {
        val localViewModel = fragment.editorViewModel
        localViewModel.viewModelScope.launch {
            autoMediaSelectionCoroutine(
                selectedMedia, localViewModel
            )
        }
    }
}
