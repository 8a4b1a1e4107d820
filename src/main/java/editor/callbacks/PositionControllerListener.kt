/*
 * Maps position-controller events to EditorViewModel calls. Both live order changes and an applied
 * order go to reorderItems. Applying and resetting also return the item being edited to
 * CroppingState, the mode a newly added text item starts in. When no item is being edited,
 * applying only reorders.
 */
package editor.callbacks

import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.position.PositionControllerView
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState

// Listener for the position controller in EditorFragment.
// Delegates actions to the fragment's EditorViewModel.
class PositionControllerListener(private val fragment: EditorFragment) : PositionControllerView.PositionListener {

   override fun onReset() {
      val viewModel = fragment.editorViewModel
      val editingItem = viewModel.findEditingItem()
      if (editingItem != null) {
         // Reset leaves the order alone and only restores CroppingState for the edited item.
         viewModel.setItemEditingMode(editingItem.id, CropState.CroppingState)
      }
   }

   override fun onOrderChanged(positionIdList: MutableList<Int>) {
      fragment.editorViewModel.reorderItems(positionIdList)
   }

   override fun onOrderApplied(positionIdList: MutableList<Int>) {
      val viewModel = fragment.editorViewModel
      // The new order is applied before the editing item is looked up and its mode is set.
      viewModel.reorderItems(positionIdList)
      val editingItem = viewModel.findEditingItem()
      if (editingItem != null) {
         viewModel.setItemEditingMode(editingItem.id, CropState.CroppingState)
      }
   }
}
