package editor.callbacks

import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode.CroppingState
import com.bramerel.editor.base_model.CropType
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.crop.CropControllerView
import crop.CropCornerRadius
import crop.CropCornerRadius.AllCornerRadius
import crop.CropCornerRadius.BottomLeftCornerRadius
import crop.CropCornerRadius.BottomRightCornerRadius
import crop.CropCornerRadius.TopLeftCornerRadius
import crop.CropCornerRadius.TopRightCornerRadius

/**
 * Forwards crop controller events to the fragment's editor view model; every handler acts on the
 * model only.
 */
class EditorCropListener(val fragment: EditorFragment) : CropControllerView.CropListener {

    /**
     * Leaves the item's data as it is and only ends crop mode; does nothing when no item is being
     * edited.
     */
    override fun onCloseRequested() {
        with(fragment) {
            val model = getEditorViewModel()
            model.findEditingItem()?.let { model.setItemEditingMode(it.id, CroppingState) }
        }
    }

    /**
     * Stores the edited item before ending crop mode, so the item leaves cropping with its final
     * data already in place.
     */
    override fun onItemChanged(item: EditorViewItemData) {
        with(fragment) {
            val model = getEditorViewModel()
            model.replaceItemInEditorData(item)
            model.setItemEditingMode(item.id, CroppingState)
        }
    }

    /**
     * Crop mode stays active here, so the user can keep switching types. Item types without a crop
     * type are stored back unchanged.
     */
    override fun onCropTypeChanged(cropType: CropType) {
        with(fragment) {
            val model = getEditorViewModel()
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
     * A single-corner event changes only that corner and keeps the other three. AllCornerRadius
     * overwrites all four with one value. Item types without corners are stored back unchanged.
     */
    override fun onCropCornerChanged(cropCornerRadius: CropCornerRadius) {
        with(fragment) {
            val model = getEditorViewModel()
            model.findEditingItem()?.let { item ->
                model.replaceItemInEditorData(
                    when (item) {
                        is EditorViewItemData.EditorViewImageItemData -> {
                            // This when is used as a value, so it must cover every
                            // CropCornerRadius subtype. A new subtype has to be handled in all
                            // three item branches.
                            when (cropCornerRadius) {
                                is AllCornerRadius -> {
                                    // copy is called on each concrete item type, so the same
                                    // corner mapping is repeated for image, sticker and overlay
                                    // items.
                                    item.copy(
                                        topLeftCornerRadius = cropCornerRadius.cornerRadius,
                                        topRightCornerRadius = cropCornerRadius.cornerRadius,
                                        bottomLeftCornerRadius = cropCornerRadius.cornerRadius,
                                        bottomRightCornerRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is BottomLeftCornerRadius -> {
                                    item.copy(
                                        bottomLeftCornerRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is BottomRightCornerRadius -> {
                                    item.copy(
                                        bottomRightCornerRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is TopLeftCornerRadius -> {
                                    item.copy(
                                        topLeftCornerRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is TopRightCornerRadius -> {
                                    item.copy(
                                        topRightCornerRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                            }
                        }
                        is EditorViewItemData.EditorViewStickerItemData -> {
                            when (cropCornerRadius) {
                                is AllCornerRadius -> {
                                    item.copy(
                                        topLeftCornerRadius = cropCornerRadius.cornerRadius,
                                        topRightCornerRadius = cropCornerRadius.cornerRadius,
                                        bottomLeftCornerRadius = cropCornerRadius.cornerRadius,
                                        bottomRightCornerRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is BottomLeftCornerRadius -> {
                                    item.copy(
                                        bottomLeftCornerRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is BottomRightCornerRadius -> {
                                    item.copy(
                                        bottomRightCornerRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is TopLeftCornerRadius -> {
                                    item.copy(
                                        topLeftCornerRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is TopRightCornerRadius -> {
                                    item.copy(
                                        topRightCornerRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                            }
                        }
                        is EditorViewItemData.EditorViewOverlayItemData -> {
                            when (cropCornerRadius) {
                                is AllCornerRadius -> {
                                    item.copy(
                                        topLeftCornerRadius = cropCornerRadius.cornerRadius,
                                        topRightCornerRadius = cropCornerRadius.cornerRadius,
                                        bottomLeftCornerRadius = cropCornerRadius.cornerRadius,
                                        bottomRightCornerRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is BottomLeftCornerRadius -> {
                                    item.copy(
                                        bottomLeftCornerRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is BottomRightCornerRadius -> {
                                    item.copy(
                                        bottomRightCornerRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is TopLeftCornerRadius -> {
                                    item.copy(
                                        topLeftCornerRadius = cropCornerRadius.cornerRadius
                                    )
                                }
                                is TopRightCornerRadius -> {
                                    item.copy(
                                        topRightCornerRadius = cropCornerRadius.cornerRadius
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
