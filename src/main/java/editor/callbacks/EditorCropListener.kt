/*
 * Turns crop-controller callbacks into edits of the editor view model. Each handler either looks
 * up the item now being edited or takes the item it is given. It then builds a changed copy and
 * hands it to replaceItemInEditorData. Only onCloseRequested and onItemChanged also set
 * CroppingState on the item's id. Image, overlay and sticker items are the kinds that get changed.
 * Any other item kind is passed back as it is. The view model is read through the fragment on
 * every call, not kept in this class.
 */
package editor.callbacks

import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode.CroppingState
import com.bramerel.editor.base_model.CropType
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.crop.CropControllerView
import crop.CropCornerRadius
import crop.CropCornerRadius.All as AllCornerRadius
import crop.CropCornerRadius.BottomLeft as BottomLeftCornerRadius
import crop.CropCornerRadius.BottomRight as BottomRightCornerRadius
import crop.CropCornerRadius.TopLeft as TopLeftCornerRadius
import crop.CropCornerRadius.TopRight as TopRightCornerRadius

/**
 * The fragment is kept for as long as this listener lives, and each callback reads its
 * editorViewModel at call time.
 */
class EditorCropListener(val fragment: EditorFragment) : CropControllerView.CropListener {

    override fun onCloseRequested() {
        with(fragment) {
            val model = editorViewModel
            // When no item is being edited, findEditingItem yields null and the let block, and so
            // the whole call, does nothing.
            model.findEditingItem()?.let { model.setItemEditingMode(it.id, CroppingState) }
        }
    }

    /**
     * Unlike the other handlers, this one takes the item from the controller rather than from
     * findEditingItem, so the caller decides which item's data gets stored.
     */
    override fun onItemChanged(item: EditorViewItemData) {
        with(fragment) {
            val model = editorViewModel
            // The new item data is stored first, and only then is the item's id put into
            // CroppingState.
            model.replaceItemInEditorData(item)
            model.setItemEditingMode(item.id, CroppingState)
        }
    }

    override fun onCropTypeChanged(cropType: CropType) {
        with(fragment) {
            val model = editorViewModel
            // Nothing changes if no item is being edited.
            model.findEditingItem()?.let { item ->
                model.replaceItemInEditorData(
                    when (item) {
                        is EditorViewItemData.EditorViewImageItemData -> item.copy(cropType = cropType)
                        is EditorViewItemData.EditorViewOverlayItemData -> item.copy(cropType = cropType)
                        is EditorViewItemData.EditorViewStickerItemData -> item.copy(cropType = cropType)
                        else -> item
                    }
                )
            }
        }
    }

    /**
     * All sets the four corner radii to one value, and each single-corner case changes only its
     * own corner and keeps the other three. For example, corners (10,10,10,10) with TopLeft(24)
     * become (24,10,10,10), and All(0) then makes them (0,0,0,0). The three item branches below
     * repeat the same mapping, so a change to one must be made in all of them.
     */
    override fun onCropCornerChanged(cropCornerRadius: CropCornerRadius) {
        with(fragment) {
            val model = editorViewModel
            model.findEditingItem()?.let { item ->
                model.replaceItemInEditorData(
                    when (item) {
                        is EditorViewItemData.EditorViewImageItemData -> {
                            // This when is used as a value and has no else, so it compiles only
                            // while these five cases cover every CropCornerRadius. A new kind of
                            // corner radius needs a branch here and in the two matching blocks
                            // below.
                            when (cropCornerRadius) {
                                is AllCornerRadius -> {
                                    item.copy(
                                        cropCornerTopLeftRadius = cropCornerRadius.cornerRadius,
                                        cropCornerTopRightRadius = cropCornerRadius.cornerRadius,
                                        cropCornerBottomLeftRadius = cropCornerRadius.cornerRadius,
                                        cropCornerBottomRightRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is BottomLeftCornerRadius -> {
                                    // Only the bottom-left radius changes, and the other three
                                    // corner fields keep the values the item already had.
                                    item.copy(
                                        cropCornerBottomLeftRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is BottomRightCornerRadius -> {
                                    item.copy(
                                        cropCornerBottomRightRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is TopLeftCornerRadius -> {
                                    item.copy(
                                        cropCornerTopLeftRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is TopRightCornerRadius -> {
                                    item.copy(
                                        cropCornerTopRightRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                            }
                        }
                        is EditorViewItemData.EditorViewStickerItemData -> {
                            // Same corner mapping as for image items, applied to the sticker's own
                            // copy.
                            when (cropCornerRadius) {
                                is AllCornerRadius -> {
                                    item.copy(
                                        cropCornerTopLeftRadius = cropCornerRadius.cornerRadius,
                                        cropCornerTopRightRadius = cropCornerRadius.cornerRadius,
                                        cropCornerBottomLeftRadius = cropCornerRadius.cornerRadius,
                                        cropCornerBottomRightRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is BottomLeftCornerRadius -> {
                                    item.copy(
                                        cropCornerBottomLeftRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is BottomRightCornerRadius -> {
                                    item.copy(
                                        cropCornerBottomRightRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is TopLeftCornerRadius -> {
                                    item.copy(
                                        cropCornerTopLeftRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is TopRightCornerRadius -> {
                                    item.copy(
                                        cropCornerTopRightRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                            }
                        }
                        is EditorViewItemData.EditorViewOverlayItemData -> {
                            // Same corner mapping again, for overlay items.
                            when (cropCornerRadius) {
                                is AllCornerRadius -> {
                                    item.copy(
                                        cropCornerTopLeftRadius = cropCornerRadius.cornerRadius,
                                        cropCornerTopRightRadius = cropCornerRadius.cornerRadius,
                                        cropCornerBottomLeftRadius = cropCornerRadius.cornerRadius,
                                        cropCornerBottomRightRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is BottomLeftCornerRadius -> {
                                    item.copy(
                                        cropCornerBottomLeftRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is BottomRightCornerRadius -> {
                                    item.copy(
                                        cropCornerBottomRightRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is TopLeftCornerRadius -> {
                                    item.copy(
                                        cropCornerTopLeftRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is TopRightCornerRadius -> {
                                    item.copy(
                                        cropCornerTopRightRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                            }
                        }
                        else -> item
                    }
                )
            }
        }
    }
}
