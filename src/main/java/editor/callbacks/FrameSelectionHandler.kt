/*
 * Turns a frame chosen in the frame picker into a new editor item by handing its fields to the
 * editor view model. Mask frames and overlay frames take separate paths. Each path is launched as
 * a coroutine in the view model's scope, so invoke returns at once and the work is cancelled along
 * with that scope. The handler keeps no state and reads the view model from the fragment on every
 * call.
 */
package editor.callbacks

import androidx.lifecycle.viewModelScope
import app.frame.select.FrameItem
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import kotlinx.coroutines.launch

internal class FrameSelectionHandler(
    private val fragment: EditorFragment
) : Function1<FrameItem, Unit> {
    override fun invoke(selectedFrame: FrameItem) {
        val localViewModel = fragment.editorViewModel
        with(fragment) {
            when (selectedFrame) {
                is FrameItem.Mask -> {
                    // The fields are read into locals before launch, so the coroutine captures
                    // these values rather than the frame object.
                    val frameId = selectedFrame.frameId
                    val frameImageUrl = selectedFrame.frameImageUrl
                    val frameMaskUri = selectedFrame.frameMaskUri
                    val sampleImageUri = selectedFrame.sampleImageUri

                    localViewModel.viewModelScope.launch {
                        localViewModel.newFrameMaskAdded(
                            frameMaskUri = frameMaskUri,
                            sampleImageUri = sampleImageUri,
                            frameId = frameId,
                            frameImageUrl = frameImageUrl
                        )
                    }
                }

                is FrameItem.Overlay -> {
                    val frameId = selectedFrame.frameId
                    val frameOverlayUrl = selectedFrame.frameOverlayUrl
                    val frameOverlayMaskUrls = selectedFrame.frameOverlayMaskUrls
                    val frameOverlayUri = selectedFrame.frameOverlayUri
                    val frameOverlayMaskUris = selectedFrame.frameOverlayMaskUris
                    val sampleImageUri = selectedFrame.sampleImageUri

                    localViewModel.viewModelScope.launch {
                        // The frame's id becomes the overlay id and its overlay URL the thumbnail,
                        // while its mask URLs are passed as labels alongside the mask URIs.
                        localViewModel.onFrameOverlayAdded(
                            overlayItemUri = frameOverlayUri,
                            sampleImageUri = sampleImageUri,
                            maskUris = frameOverlayMaskUris,
                            overlayId = frameId,
                            overlayThumbnail = frameOverlayUrl,
                            labels = frameOverlayMaskUrls
                        )
                    }
                }
            }
        }
    }
}
