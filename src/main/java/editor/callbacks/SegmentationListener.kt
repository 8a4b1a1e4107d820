/*
 * Passes segmentation controller callbacks from the fragment on to its editor and segmentation
 * view models. Edits are written into the editor data, and the item is set back to CroppingState.
 * The segmentation view state's result is either cleared or set from the item's segmented bitmap.
 * Removing an image either posts an empty background action or starts background removal again as
 * a job kept on the view model.
 */
package editor.callbacks

import androidx.lifecycle.viewModelScope
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.feature_segmentation.SegmentationControllerView
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode.CroppingState
import kotlinx.coroutines.launch
import result.Result
import app.segmentation.BackgroundAction
import app.segmentation.removeBackground

class SegmentationListener(private val fragment: EditorFragment) :
    SegmentationControllerView.SegmentationListener {

    override fun onDismiss() {
        val editorViewModel = fragment.editorViewModel
        val editingItem = editorViewModel.findEditingItem()
        editingItem?.let {
            editorViewModel.setItemEditingMode(it.id, CroppingState)
        }

        val segVm = fragment.segmentationViewModel
        segVm.viewState.j(
            segVm.getCurrentState().copy(
                segmentationExecutorResult = null
            )
        )
    }

    override fun onItemChanged(editorViewModel: EditorViewItemData) {
        val evm = fragment.editorViewModel
        evm.replaceItemInEditorData(editorViewModel)
        evm.setItemEditingMode(editorViewModel.id, CroppingState)

        // Sync SegmentationViewModel state
        val segVm = fragment.segmentationViewModel
        segVm.viewState.j(
            segVm.getCurrentState().copy(
                segmentationExecutorResult = null
            )
        )
    }

    override fun onImageAdded(imageData: EditorViewItemData.EditorViewImageItemData) {
        val viewModel = fragment.segmentationViewModel

        // Cancel any ongoing job
        viewModel.segmentationJob?.cancel()

        val bitmap = imageData.segmentedBitmap
        // A recycled bitmap can no longer be drawn, so it is handled like a missing one and the
        // result is set to null. Both branches refresh remainingUsage from getRemainingSlots.
        if (bitmap != null && !bitmap.isRecycled) {
            viewModel.viewState.j(
                viewModel.getCurrentState().copy(
                    remainingUsage = viewModel.getRemainingSlots(),
                    segmentationExecutorResult = Result.Success(bitmap)
                )
            )
        } else {
            // No usable bitmap, just update state
            viewModel.viewState.j(
                viewModel.getCurrentState().copy(
                    remainingUsage = viewModel.getRemainingSlots(),
                    segmentationExecutorResult = null
                )
            )
        }
    }

    override fun onImageRemoved(imageData: EditorViewItemData.EditorViewImageItemData) {
        val segmentationViewModel = fragment.segmentationViewModel
        val state = segmentationViewModel.getCurrentState()

        // Not subscribed and no usage left
        if (!state.isUserSubscribed && state.remainingUsage == 0) {
            segmentationViewModel.events.j(BackgroundAction.Empty())
        } else {
            // Restart background removal
            segmentationViewModel.segmentationJob?.cancel()
            // The job is stored so that the next add or remove callback can cancel it. Cancelling
            // first means these callbacks leave at most one removal job running.
            segmentationViewModel.segmentationJob = segmentationViewModel.viewModelScope.launch {
                segmentationViewModel.removeBackground(imageData)
            }
        }
    }
}
