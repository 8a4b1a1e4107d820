/*
 * Acts as a function taking a sticker selection result. It reads the sticker id, image URL and
 * URI, then launches addStickerItem in editorViewModel's scope, passing the view model itself as
 * model.
 */
package editor.callbacks

import androidx.lifecycle.viewModelScope
import app.ui.StickerSelectionResultData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import kotlinx.coroutines.launch

class StickerSelectedHandler(private val editorFragment: EditorFragment) : (StickerSelectionResultData) -> Unit {
    override operator fun invoke(resultData: StickerSelectionResultData) {
        with(editorFragment.editorViewModel) {
            val stickId = resultData.selectedStickerId
            val imageUrl = resultData.selectedStickerImageUrl
            val stickerUri = resultData.selectedStickerUri
            viewModelScope.launch { addStickerItem(model = this@with, stickerResource = stickerUri, stickerId = stickId, stickerImageUrl = imageUrl) }
        }
    }
}
