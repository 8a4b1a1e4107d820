/*
 * Relays callbacks from the blend controller view to the editor view model held by the fragment.
 * Closing the controller, or submitting a changed item, returns the item to the CroppingState
 * editing mode. A blend change rewrites the item currently being edited, and only sticker and
 * overlay items take the new blend mode. Selecting an item through this listener has no effect.
 */
package editor.callbacks

import com.bramerel.editor.base_model.BlendMode
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.blend.BlendControllerView
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState

internal class BlendControllerHandler(
    private val fragment: EditorFragment
) : BlendControllerView.BlendListener {
    override fun onCloseRequested() {
        val localViewModel = fragment.editorViewModel
        with(fragment) {
            val editedItemData = localViewModel.findEditingItem()
            // Nothing happens when no item is being edited.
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

    override fun onItemSelected(itemData: EditorViewItemData) {
    }

    override fun onBlendModeChanged(newBlend: BlendMode) {
        val localViewModel = fragment.editorViewModel
        with(fragment) {
            var editedItemData = localViewModel.findEditingItem()
            if (editedItemData != null) {
                // Sticker and overlay data are separate types, so each branch needs its own copy
                // call; any other item is replaced with itself, unchanged.
                if (editedItemData is EditorViewItemData.EditorViewStickerItemData) {
                    editedItemData = editedItemData.copy(blendMode = newBlend)
                } else if (editedItemData is EditorViewItemData.EditorViewOverlayItemData) {
                    editedItemData = editedItemData.copy(blendMode = newBlend)
                }

                localViewModel.replaceItemInEditorData(editedItemData)
            }
        }
    }
}
