/*
 * Relays callbacks from the alignment controller view to the editor view model held by the
 * fragment. Closing the controller, or submitting a changed item, puts the item back into the
 * CroppingState editing mode. An alignment change rewrites only the item currently being edited.
 * Each callback reads the view model afresh from the fragment, so the handler keeps no state
 * between calls.
 */
package editor.callbacks

import android.text.Layout
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.alignment.AlignmentControllerView
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState

internal class AlignmentControllerHandler(
    private val fragment: EditorFragment
) : AlignmentControllerView.AlignmentListener {
    override fun onCloseRequested() {
        val localViewModel = fragment.editorViewModel
        with(fragment) {
            val editedItemData = localViewModel.findEditingItem()
            // If no item is being edited, closing does nothing.
            if (editedItemData != null) {
                localViewModel.setItemEditingMode(editedItemData.id, CropState.CroppingState)
            }
        }
    }

    override fun onItemChanged(newItemData: EditorViewItemData) {
        val localViewModel = fragment.editorViewModel
        with(fragment) {
            localViewModel.replaceItemInEditorData(newItemData)
            localViewModel.setItemEditingMode(newItemData.id, CropState.CroppingState)
        }
    }

    override fun onAlignmentChanged(alignment: Layout.Alignment) {
        val localViewModel = fragment.editorViewModel
        with(fragment) {
            var editedItemData = localViewModel.findEditingItem()
            if (editedItemData != null) {
                // Only text items take the new alignment, and copy leaves every other field as it
                // was; any other item is still passed to replaceItemInEditorData, unchanged.
                if (editedItemData is EditorViewItemData.EditorViewTextItemData) {
                    editedItemData = editedItemData.copy(
                        textAlignment = alignment
                    )
                }

                localViewModel.replaceItemInEditorData(editedItemData)
            }
        }
    }
}
