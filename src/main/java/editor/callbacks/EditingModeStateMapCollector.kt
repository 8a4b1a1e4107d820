/*
 * Turns each emission of the view model's editing-state map into one selection action and posts it
 * to the editor's action state. For each map, the item factory picks the selected item from the
 * editor data, and that item's own entry in the map is looked up by its id. A nested when, first
 * on item type and then on editing state, chooses the action. Every inner branch ends in a value,
 * so each emission posts one action. collectEditingModeStates suspends inside collect, so it has
 * to be launched from a coroutine.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.hasPlaceHolder
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode
import editor.selection.EditorSelectionAction

/**
 * Maps the editing mode of the item being edited to the action shown by the editor.
 */
class EditingModeStateMapCollector(private val model: EditorViewModel) {

    /**
     * Returns only when editingStateMapFlow completes or the calling coroutine is cancelled. Each
     * emission is handled fully, from lookup to post, before the next one is collected.
     */
    suspend fun collectEditingModeStates() {
        model.editingStateMapFlow.collect { editingState ->
            val selectedItem =
                model.viewItemFactory.mapViewItem(model.getEditorViewData(), editingState.editingModeMap)
            // An item whose id has no entry in the map gets a null state. Every inner when maps a
            // null state to NoneSelected, the same result as having no item at all.
            val selectedItemState = selectedItem?.let {
                editingState.editingModeMap[it.id]
            }
            // For most item types, CroppingState gives that type's plain selected action and
            // ItemRefresh gives an edit action such as cropping. EditingModeNone and a missing
            // state always give NoneSelected, whatever the item type.
            val action: EditorSelectionAction = when (selectedItem) {
                // The factory found no selected item for this map, so the editor shows no
                // selection.
                null -> EditorSelectionAction.NoneSelected
                is EditorViewItemData.EditorViewImageItemData -> {
                    when (selectedItemState) {
                        is ItemDrawerEditingMode.CroppingState -> {
                            // An image in CroppingState gets the plain image selection.
                            EditorSelectionAction.ImageItemSelected(selectedItem)
                        }
                        is ItemDrawerEditingMode.ItemRefresh -> {
                            // A refreshed image opens the crop action.
                            EditorSelectionAction.ImageCropSelected(
                                selectedItem,
                            )
                        }
                        is ItemDrawerEditingMode.EditingModeNone -> EditorSelectionAction.NoneSelected
                        // The image has no entry in the editing-state map.
                        null -> EditorSelectionAction.NoneSelected
                    }
                }
                is EditorViewItemData.EditorViewTextItemData -> {
                    when (selectedItemState) {
                        is ItemDrawerEditingMode.CroppingState -> {
                            // A text item in CroppingState gets the plain text selection.
                            EditorSelectionAction.TextItemSelected(selectedItem)
                        }
                        is ItemDrawerEditingMode.ItemRefresh -> {
                            // A refreshed text item opens text updating rather than cropping.
                            EditorSelectionAction.UpdateTextSelected(
                                selectedItem,
                            )
                        }
                        is ItemDrawerEditingMode.EditingModeNone -> EditorSelectionAction.NoneSelected
                        null -> EditorSelectionAction.NoneSelected
                    }
                }
                is EditorViewItemData.EditorViewFrameItemData -> {
                    when (selectedItemState) {
                        is ItemDrawerEditingMode.CroppingState -> {
                            // A frame in CroppingState gets the plain frame selection.
                            EditorSelectionAction.FrameItemSelected(
                                selectedItem,
                            )
                        }
                        is ItemDrawerEditingMode.ItemRefresh -> when (selectedItem.hasPlaceHolder()) {
                            // A frame that still holds a placeholder opens image replacement. Once
                            // it has an image, the else branch opens cropping instead.
                            true -> EditorSelectionAction.ImageReplaceSelected(
                                selectedItem,
                            )
                            else -> EditorSelectionAction.ImageCropSelected(selectedItem)
                        }
                        is ItemDrawerEditingMode.EditingModeNone -> EditorSelectionAction.NoneSelected
                        null -> EditorSelectionAction.NoneSelected
                    }
                }
                is EditorViewItemData.EditorViewStickerItemData -> {
                    when (selectedItemState) {
                        is ItemDrawerEditingMode.CroppingState -> {
                            // A sticker in CroppingState gets the sticker selection.
                            EditorSelectionAction.StickerItemSelected(
                                selectedItem,
                            )
                        }
                        is ItemDrawerEditingMode.ItemRefresh -> {
                            // A refreshed sticker opens the same crop action that images use.
                            EditorSelectionAction.ImageCropSelected(
                                selectedItem,
                            )
                        }
                        is ItemDrawerEditingMode.EditingModeNone -> EditorSelectionAction.NoneSelected
                        null -> EditorSelectionAction.NoneSelected
                    }
                }
                is EditorViewItemData.EditorViewOverlayItemData -> {
                    when (selectedItemState) {
                        is ItemDrawerEditingMode.CroppingState -> {
                            // Overlay items have no selection action of their own and reuse
                            // StickerItemSelected.
                            EditorSelectionAction.StickerItemSelected(
                                selectedItem,
                            )
                        }
                        is ItemDrawerEditingMode.ItemRefresh -> {
                            // A refreshed overlay opens the crop action, as stickers do.
                            EditorSelectionAction.ImageCropSelected(
                                selectedItem,
                            )
                        }
                        is ItemDrawerEditingMode.EditingModeNone -> EditorSelectionAction.NoneSelected
                        null -> EditorSelectionAction.NoneSelected
                    }
                }
                is EditorViewItemData.EditorViewBackgroundItemData -> {
                    when (selectedItemState) {
                        is ItemDrawerEditingMode.CroppingState -> {
                            // A background in CroppingState gets the background selection.
                            EditorSelectionAction.BackgroundItemSelected(
                                selectedItem,
                            )
                        }
                        is ItemDrawerEditingMode.ItemRefresh -> when (selectedItem.editorViewBackgroundModel) {
                            is EditorViewBackgroundModel.Color -> EditorSelectionAction.BackgroundItemSelected(
                                selectedItem,
                            )
                            is EditorViewBackgroundModel.None -> EditorSelectionAction.BackgroundItemSelected(
                                selectedItem,
                            )
                            is EditorViewBackgroundModel.Image,
                            is EditorViewBackgroundModel.MediaImage,
                            -> {
                                // On refresh, only image-backed backgrounds (Image and MediaImage)
                                // open cropping. Color and None backgrounds get the same
                                // BackgroundItemSelected action as in CroppingState.
                                EditorSelectionAction.ImageCropSelected(
                                    selectedItem,
                                )
                            }
                        }
                        is ItemDrawerEditingMode.EditingModeNone -> EditorSelectionAction.NoneSelected
                        null -> EditorSelectionAction.NoneSelected
                    }
                }
                is EditorViewItemData.EditorViewShapeItemData -> {
                    when (selectedItemState) {
                        is ItemDrawerEditingMode.CroppingState -> {
                            // Shapes have no separate edit action.
                            EditorSelectionAction.ShapeItemSelected(
                                selectedItem,
                            )
                        }
                        is ItemDrawerEditingMode.ItemRefresh -> {
                            // A refreshed shape gets the same ShapeItemSelected as in
                            // CroppingState.
                            EditorSelectionAction.ShapeItemSelected(
                                selectedItem,
                            )
                        }
                        is ItemDrawerEditingMode.EditingModeNone -> EditorSelectionAction.NoneSelected
                        null -> EditorSelectionAction.NoneSelected
                    }
                }
                is EditorViewItemData.EditorViewFrameOverlayItemData -> {
                    // For frame overlays, ItemRefresh passes the Mask state's index into
                    // FrameOverlayMasksEditSelected to name which mask is being edited.
                    // EditorOpacityListener reads the same index to pick the mask holder whose
                    // opacity changes.
                    when (selectedItemState) {
                        is ItemDrawerEditingMode.CroppingState -> {
                            // A frame overlay in CroppingState gets its plain selection.
                            EditorSelectionAction.FrameOverlayItemSelected(selectedItem)
                        }
                        is ItemDrawerEditingMode.ItemRefresh -> {
                            // This cast throws ClassCastException if a frame overlay is in any
                            // Editing state other than Mask.
                            EditorSelectionAction.FrameOverlayMasksEditSelected(
                                selectedItem,
                                (selectedItemState as ItemDrawerEditingMode.ItemRefresh.Mask).index,
                            )
                        }
                        is ItemDrawerEditingMode.EditingModeNone -> EditorSelectionAction.NoneSelected
                        null -> EditorSelectionAction.NoneSelected
                    }
                }
            }

            // Posted on every emission, including NoneSelected, so observers also learn when the
            // selection clears.
            model.editorActionState.postValue(action)
        }
    }
}
