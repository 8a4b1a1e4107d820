/*
 * Maps each overlay-mask controller event to one EditorViewModel call, fetching the view model
 * from the fragment on every event. Selecting a mask puts the edited item into ItemRefresh.Mask
 * for that position, the state adjustChanged checks before refiltering a single mask. Back,
 * cancel, confirm and close all call closeOverlayMasks. Item selection and move-forward call
 * clearEditingModes, and apply navigates to image selection.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.feature_images.model.DataImageSelectionRequestData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.overlaymask.OverlayMasksControllerView
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState

// Listener for the overlay masks controller in EditorFragment.
// Delegates actions to the fragment's EditorViewModel.
class EditorFragmentMaskListener(private val fragment: EditorFragment) : OverlayMasksControllerView.OverlayMasksListener {

   override fun onMaskSelected(position: Int) {
      val viewModel = fragment.editorViewModel
      val editingItem = viewModel.findEditingItem()
      // With no item under edit, the mask selection is ignored.
      if (editingItem != null) {
         // position becomes the index that adjustChanged compares against each mask holder's
         // index.
         viewModel.setItemEditingMode(editingItem.id, CropState.ItemRefresh.Mask(position))
      }
   }

   override fun onBack() {
      fragment.editorViewModel.closeOverlayMasks()
   }

   override fun onApply() {
      androidx.activity.m_2.g(fragment).navigate(
         EditorFragmentDirections.actionToImageSelection(
            DataImageSelectionRequestData(true)
         )
      )
   }

   override fun onItemSelected(data: EditorViewItemData) {
      fragment.editorViewModel.clearEditingModes()
   }

   override fun onCancel() {
      fragment.editorViewModel.closeOverlayMasks()
   }

   override fun onConfirm() {
      fragment.editorViewModel.closeOverlayMasks()
   }

   override fun onMoveForward() {
      fragment.editorViewModel.clearEditingModes()
   }

   override fun onMoveBackward() {
      fragment.editorViewModel.moveOverlayMaskBackward()
   }

   override fun onClose() {
      fragment.editorViewModel.closeOverlayMasks()
   }
}
