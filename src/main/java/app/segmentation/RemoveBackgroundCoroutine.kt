/*
 * Runs background removal on an image and publishes its progress into the view model's state,
 * starting with Loading. Each response from the repository's segment flow becomes a
 * Result<Bitmap>. Every success raises the stored segmentation count before the state is
 * rewritten, so the remaining slots read afterwards already include this use.
 */
package app.segmentation

import android.graphics.Bitmap
import app.prefs.SharedPreferencesStore
import app.segmentation.removal.SegmentationRequest
import app.segmentation.removal.SegmentationResult
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.feature_segmentation.SegmentationControllerViewModel
import result.Result
import segmentation.SegmentationPreferencesInfo

suspend fun SegmentationControllerViewModel.removeBackground(imageItem: EditorViewItemData.EditorViewImageItemData) {
    // Set loading initially
    viewState.value = getCurrentState().copy(segmentationExecutorResult = Result.Loading)
    // Send request
    val request = SegmentationRequest(imageItem.bitmap)
    // collect handles every emission until the flow completes, not just the first, so each
    // response updates state.
    repository.segment(request).collect { response ->
        // Transform the response
        val result: Result<Bitmap> = when (response) {
            is SegmentationResult.Error -> Result.Error(response.exception)
            is SegmentationResult.Success -> {
                val bitmap = response.bitmap
                // A success without a bitmap becomes an Error, so it neither counts as a use nor
                // reaches the screen.
                if (bitmap != null) {
                    Result.Success(bitmap)
                } else {
                    Result.Error(Throwable("Segmented bitmap is empty"))
                }
            }
        }
        // Increase usage count
        if (result is Result.Success) {
            (limitManager.preferences as SharedPreferencesStore<SegmentationPreferencesInfo>).put(
                "KEY_SEGMENTATION_COUNT_PREFERENCES",
                SegmentationPreferencesInfo(limitManager.readSegmentationInfo().count + 1)
            )
        }
        // Update ui with new states
        viewState.value = getCurrentState().copy(
            segmentationExecutorResult = result,
            remainingUsage = getRemainingSlots()
        )
    }
}
