/*
 * Turns callbacks from the flip controller view into edits of the editor view model's data. Each
 * flip first looks up the item being edited and its entry in the editing-state map; if either is
 * missing, nothing happens. A flip toggles one boolean on a copy of the item, or on one mask
 * holder of a frame overlay, and hands the copy to replaceItemInEditorData. Item changes and the
 * back action re-apply the item's recorded editing mode through setItemEditingMode, so the state
 * map is read before it is written.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.OverlayMaskItemHolder
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.flip.FlipControllerView
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState

/**
 * Holds the fragment only to reach its editorViewModel; every callback runs inside with(fragment).
 */
class FlipActionListener(private val fragment: EditorFragment) : FlipControllerView.FlipControllerListener {
    override fun onFlipHorizontal() {
        with(fragment) {
            // An item needs a recorded editing state even when its kind ignores the mode, such as
            // an image; without one the flip is dropped.
            editorViewModel.findEditingItem()?.let { item ->
                editorViewModel.editingStateMapFlow.value.getState(item.id)?.let { itemMode : CropState->
                    val newItem = when(item) {
                        is EditorViewItemData.EditorViewBackgroundItemData -> item
                        is EditorViewItemData.EditorViewFrameItemData -> item.copy(flipHorizontal = !item.flipHorizontal)
                        is EditorViewItemData.EditorViewFrameOverlayItemData ->  {
                            // A frame overlay flips only in Mask mode, and then only
                            // one mask holder changes. In any other mode the item is written back
                            // unchanged.
                            when(itemMode) {
                                is CropState.ItemRefresh.Mask -> {
                                    // only the mask holder being edited is flipped
                                    val newHolderList = mutableListOf<OverlayMaskItemHolder>()
                                    // Worked case: with three holders and itemMode.index 1,
                                    // holders 0 and 2 are carried over as they are and holder 1
                                    // has flipHorizontal toggled. An index outside the list leaves
                                    // every holder unchanged but still yields a new copy of the
                                    // item.
                                    item.frameOverlayMaskImageItemHolders.forEachIndexed { index, maskItem ->
                                        if(index == itemMode.index) {
                                            newHolderList.add(maskItem.copy(flipHorizontal = !maskItem.flipHorizontal))
                                        }else {
                                            newHolderList.add(maskItem)
                                        }
                                    }
                                    item.copy(frameOverlayMaskImageItemHolders = newHolderList)
                                }
                                else->{
                                    item
                                }
                            }
                        }
                        is EditorViewItemData.EditorViewImageItemData -> item.copy(flipHorizontal = !item.flipHorizontal)
                        is EditorViewItemData.EditorViewShapeItemData -> item
                        is EditorViewItemData.EditorViewStickerItemData -> item.copy(flipHorizontal = !item.flipHorizontal)
                        is EditorViewItemData.EditorViewTextItemData -> item
                        is EditorViewItemData.EditorViewOverlayItemData -> item.copy(flipHorizontal = !item.flipHorizontal)
                    }
                    // Background, shape and text items, and frame overlays outside Mask mode, come
                    // back unchanged, so replaceItemInEditorData is still called for them.
                    // Flipping twice restores the original value.
                    editorViewModel.replaceItemInEditorData(newItem)
                }
            }
        }
    }

    /**
     * Mirrors onFlipHorizontal case for case, toggling flipVertical instead of flipHorizontal.
     */
    override fun onFlipVertical() {
        with(fragment) {
            editorViewModel.findEditingItem()?.let { item ->
                editorViewModel.editingStateMapFlow.value.getState(item.id)?.let { itemMode : CropState->
                    val newItem = when(item) {
                        is EditorViewItemData.EditorViewBackgroundItemData -> item
                        is EditorViewItemData.EditorViewFrameItemData -> item.copy(flipVertical = !item.flipVertical)
                        is EditorViewItemData.EditorViewFrameOverlayItemData -> {
                            when(itemMode) {
                                is CropState.ItemRefresh.Mask -> {
                                    // only the mask holder being edited is flipped
                                    val newHolderList = mutableListOf<OverlayMaskItemHolder>()
                                    item.frameOverlayMaskImageItemHolders.forEachIndexed { index, maskItem ->
                                        if(index == itemMode.index) {
                                            newHolderList.add(maskItem.copy(flipVertical = !maskItem.flipVertical))
                                        }else {
                                            newHolderList.add(maskItem)
                                        }
                                    }
                                    item.copy(frameOverlayMaskImageItemHolders = newHolderList)
                                }
                                else->{
                                    item
                                }
                            }
                        }
                        is EditorViewItemData.EditorViewImageItemData -> item.copy(flipVertical = !item.flipVertical)
                        is EditorViewItemData.EditorViewShapeItemData -> item
                        is EditorViewItemData.EditorViewStickerItemData -> item.copy(flipVertical = !item.flipVertical)
                        is EditorViewItemData.EditorViewTextItemData -> item
                        is EditorViewItemData.EditorViewOverlayItemData -> item.copy(flipVertical = !item.flipVertical)
                    }
                    editorViewModel.replaceItemInEditorData(newItem)
                }
            }
        }
    }

    /**
     * A null item is ignored. The item is stored first, and then its editing mode is set to the
     * state already recorded for it. With no recorded state, only the replacement happens.
     */
    override fun onItemChanged(item: EditorViewItemData?) {
        item ?: return
        with(fragment) {
            editorViewModel.replaceItemInEditorData(item)
            editorViewModel.editingStateMapFlow.value.getState(item.id)?.let {
                editorViewModel.setItemEditingMode(item.id, it)
            }
        }
    }

    /**
     * Writes the editing item's current state back through setItemEditingMode without changing it;
     * if there is no editing item or no recorded state, no call is made.
     */
    override fun onBackClicked() {
        with(fragment) {
            editorViewModel.findEditingItem()?.let { item->
                editorViewModel.editingStateMapFlow.value.getState(item.id)?.let { itemMode : CropState->
                    editorViewModel.setItemEditingMode(item.id, itemMode)
                }
            }
        }
    }

}
