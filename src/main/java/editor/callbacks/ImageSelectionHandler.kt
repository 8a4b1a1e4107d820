package editor.callbacks

import androidx.lifecycle.viewModelScope
import com.bramerel.editor.feature_images.model.DataImageSelectionResultData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import kotlinx.coroutines.launch

/**
 * Observes the result of the image selection process.
 *
 * Depending on the request, the selected image either replaces an existing image
 * or is added to the canvas as a new image item.
 */
internal class ImageSelectionHandler(
    private val fragment: EditorFragment
) : Function1<DataImageSelectionResultData, Unit> {
    /**
     * Only Image and MediaImage results are handled; any other result is ignored.
     */
    override fun invoke(result: DataImageSelectionResultData) {
        with(fragment) {
            if (result is DataImageSelectionResultData.Image) {
                // Check if this was a request to replace an existing image or add a new one.
                if (result.requestData.isForReplacement) {
                    // If replacing, hand the new image to the existing item.
                    editorViewModel.onImageReplaceResult(uri = result.dataImageUri)
                } else {
                    val localViewModel = editorViewModel
                    // Replacement calls run directly, while adding a new item suspends and is
                    // launched in viewModelScope.
                    localViewModel.viewModelScope.launch {
                        localViewModel.onNewImageItemSelected(result)
                    }
                }
            } else if (result is DataImageSelectionResultData.MediaImage) {
                // Check if this was a request to replace an existing image or add a new one.
                if (result.requestData.isForReplacement) {
                    // If replacing, hand the new image to the existing item.
                    editorViewModel.onImageReplaceResult(uri = result.mediaImageUri)
                } else {
                    val localViewModel = editorViewModel
                    localViewModel.viewModelScope.launch {
                        // A MediaImage result goes through newMediaImageItem, which copies the
                        // file into the working directory before the item is created.
                        localViewModel.newMediaImageItem(result)
                    }
                }
            }
        }
    }
}
