/*
 * Moves the item currently being edited by a fixed step each time the user presses a nudge
 * direction, and re-applies that item's stored editing mode on reset or selection. NudgeListener
 * keeps no state of its own. Each callback reads the editing item and its mode from the fragment's
 * editorViewModel at the moment it runs, builds a shifted copy with 10f added to or taken from its
 * translate fields, and hands that copy back through replaceItemInEditorData. LEFT and TOP
 * subtract the step, and RIGHT and BOTTOM add it. Most item kinds shift several related translate
 * fields together so their parts stay aligned.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.OverlayMaskItemHolder
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.nudge.NudgeControllerView
import nudge.NudgeDirection
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState

/**
 * Holds only the fragment. Every callback goes through fragment.editorViewModel, so the listener
 * always works on the view model's current data and never on a cached copy.
 */
class NudgeListener(
    private val fragment: EditorFragment
) : NudgeControllerView.NudgeListener {

    /**
     * Re-submits the editing item's current mode to setItemEditingMode without touching any
     * position field. It does nothing when no item is being edited.
     */
    override fun onReset() {
        fragment.apply {
            val model = editorViewModel
            // A null from findEditingItem ends the call silently. Otherwise editingStateMapFlow's
            // current map must hold a state for item.id, or the `!!` on the next line throws.
            model.findEditingItem()?.let { item ->
                val mode = model.editingStateMapFlow.value.getState(item.id)!!
                model.setItemEditingMode(item.id, mode)
            }
        }
    }

    /**
     * Writes the selected item into the editor data first. Only then does it look up and re-apply
     * that item's recorded editing mode, so the mode call runs after the replacement is in place.
     */
    override fun onItemSelected(selected: EditorViewItemData) {
        fragment.apply {
            val model = editorViewModel
            model.replaceItemInEditorData(selected)
            // The mode is looked up by selected.id in the current value of editingStateMapFlow. A
            // missing entry throws through `!!`.
            val mode = model.editingStateMapFlow.value.getState(selected.id)!!
            model.setItemEditingMode(selected.id, mode)
        }
    }

    /**
     * Finds the editing item, reads its mode, and branches on the item's concrete class. Each
     * branch builds a shifted copy and submits it. For example, an image item with imageTranslateX
     * 40f nudged LEFT is submitted with 30f, and its cropTranslateX drops by the same 10f.
     */
    override fun onNudgeChanged(nudgeDirection: NudgeDirection) {
        fragment.apply {
            val model = editorViewModel
            // When nothing is being edited, this stays null and the whole method does nothing.
            val item = model.findEditingItem()

            if (item != null) {
                // The mode is read before branching for every item type, although only the frame
                // overlay branch inspects it. An item without a stored state therefore throws here
                // whatever its type.
                val mode = model.editingStateMapFlow.value.getState(item.id)!!

                // An item whose class matches none of these branches is left untouched and nothing
                // is submitted.
                when (item) {
                    is EditorViewItemData.EditorViewImageItemData -> {
                        // Crop and image translation move by the same amount, so the crop window
                        // and the image under it keep their relative offset. For example,
                        // cropTranslateX 0f and imageTranslateX 5f nudged RIGHT become 10f and
                        // 15f.
                        val newItem = item.run {
                            when (nudgeDirection) {
                                NudgeDirection.LEFT -> copy(
                                    cropTranslateX = item.cropTranslateX - 10f,
                                    imageTranslateX = item.imageTranslateX - 10f,
                                )
                                NudgeDirection.RIGHT -> copy(
                                    cropTranslateX = item.cropTranslateX + 10f,
                                    imageTranslateX = item.imageTranslateX + 10f,
                                )
                                NudgeDirection.TOP -> copy(
                                    cropTranslateY = item.cropTranslateY - 10f,
                                    imageTranslateY = item.imageTranslateY - 10f,
                                )
                                NudgeDirection.BOTTOM -> copy(
                                    cropTranslateY = item.cropTranslateY + 10f,
                                    imageTranslateY = item.imageTranslateY + 10f,
                                )
                            }
                        }
                        // copy produced a new item, and the original object stays as it was. The
                        // new item only takes effect once it is passed to the view model here.
                        model.replaceItemInEditorData(newItem)
                    }
                    is EditorViewItemData.EditorViewTextItemData -> {
                        // Text items have a single translate pair, so each direction changes
                        // exactly one field: textTranslateX for LEFT and RIGHT, and textTranslateY
                        // for TOP and BOTTOM.
                        val newItem = item.run {
                            when (nudgeDirection) {
                                NudgeDirection.LEFT -> copy(
                                    textTranslateX = item.textTranslateX - 10f,
                                )
                                NudgeDirection.RIGHT -> copy(
                                    textTranslateX = item.textTranslateX + 10f,
                                )
                                NudgeDirection.TOP -> copy(
                                    textTranslateY = item.textTranslateY - 10f,
                                )
                                NudgeDirection.BOTTOM -> copy(
                                    textTranslateY = item.textTranslateY + 10f,
                                )
                            }
                        }
                        model.replaceItemInEditorData(newItem)
                    }
                    is EditorViewItemData.EditorViewFrameItemData -> {
                        // Frame items shift three fields per axis: crop, frame and image. All
                        // three move by the same step, so the frame, its crop and the image inside
                        // it stay lined up.
                        val newItem = item.run {
                            when (nudgeDirection) {
                                NudgeDirection.LEFT -> copy(
                                    cropTranslateX = item.cropTranslateX - 10f,
                                    frameTranslateX = item.frameTranslateX - 10f,
                                    imageTranslateX = item.imageTranslateX - 10f,
                                )
                                NudgeDirection.RIGHT -> copy(
                                    cropTranslateX = item.cropTranslateX + 10f,
                                    frameTranslateX = item.frameTranslateX + 10f,
                                    imageTranslateX = item.imageTranslateX + 10f,
                                )
                                NudgeDirection.TOP -> copy(
                                    cropTranslateY = item.cropTranslateY - 10f,
                                    frameTranslateY = item.frameTranslateY - 10f,
                                    imageTranslateY = item.imageTranslateY - 10f,
                                )
                                NudgeDirection.BOTTOM -> copy(
                                    cropTranslateY = item.cropTranslateY + 10f,
                                    frameTranslateY = item.frameTranslateY + 10f,
                                    imageTranslateY = item.imageTranslateY + 10f,
                                )
                            }
                        }
                        // Submits the shifted frame copy in place of the current item.
                        model.replaceItemInEditorData(newItem)
                    }
                    is EditorViewItemData.EditorViewFrameOverlayItemData -> {
                        // Unlike the other branches, this one checks the editing mode. In the Mask
                        // state only one mask holder moves. In every other state the whole overlay
                        // moves, including each mask image.
                        val newItem = item.run {
                            when (nudgeDirection) {
                                NudgeDirection.LEFT -> {
                                    // In the Mask state only the mask holder at mode.index
                                    // moves, and the frame and its crop stay put, so a single mask
                                    // image can be repositioned inside its slot. If mode.index
                                    // matches no holder, the list is rebuilt unchanged and the
                                    // same item is submitted again.
                                    if (mode is CropState.ItemRefresh.Mask) {
                                        val imageList = mutableListOf<OverlayMaskItemHolder>()
                                        item.frameOverlayMaskImageItemHolders.forEachIndexed { index, old ->
                                            if (index == mode.index) {
                                                imageList.add(
                                                    old.copy(imageTranslateX = old.imageTranslateX - 10f)
                                                )
                                            } else {
                                                imageList.add(old)
                                            }
                                        }
                                        copy(frameOverlayMaskImageItemHolders = imageList)
                                    } else {
                                        // Outside the Mask state, every holder's imageTranslateX
                                        // shifts along with cropTranslateX and frameTranslateX, so
                                        // each mask image keeps its place relative to the frame.
                                        // For example, two holders at 0f and 20f nudged LEFT
                                        // become -10f and 10f.
                                        val imageList = mutableListOf<OverlayMaskItemHolder>()
                                        item.frameOverlayMaskImageItemHolders.forEach {
                                            imageList.add(it.copy(imageTranslateX = it.imageTranslateX - 10f))
                                        }
                                        // The holder list is replaced by the rebuilt list rather
                                        // than edited in place. The item being copied still refers
                                        // to its original holders.
                                        copy(
                                            cropTranslateX = item.cropTranslateX - 10f,
                                            frameTranslateX = item.frameTranslateX - 10f,
                                            frameOverlayMaskImageItemHolders = imageList
                                        )
                                    }

                                }
                                // Same as LEFT but on the X axis with +10f. In the Mask state only
                                // the holder at mode.index gains 10f on imageTranslateX.
                                NudgeDirection.RIGHT -> {
                                    if (mode is CropState.ItemRefresh.Mask) {
                                        val imageList = mutableListOf<OverlayMaskItemHolder>()
                                        // forEachIndexed walks every holder and copies each one
                                        // across unchanged, except the one whose position equals
                                        // mode.index. The rebuilt list therefore keeps the
                                        // original length and order.
                                        item.frameOverlayMaskImageItemHolders.forEachIndexed { index, old ->
                                            if (index == mode.index) {
                                                imageList.add(
                                                    old.copy(imageTranslateX = old.imageTranslateX + 10f)
                                                )
                                            } else {
                                                imageList.add(old)
                                            }
                                        }
                                        copy(frameOverlayMaskImageItemHolders = imageList)
                                    } else {
                                        // Outside the Mask state, every holder's image moves right
                                        // together with crop and frame, keeping their relative
                                        // offsets.
                                        val imageList = mutableListOf<OverlayMaskItemHolder>()
                                        item.frameOverlayMaskImageItemHolders.forEach {
                                            imageList.add(it.copy(imageTranslateX = it.imageTranslateX + 10f))
                                        }
                                        copy(
                                            cropTranslateX = item.cropTranslateX + 10f,
                                            frameTranslateX = item.frameTranslateX + 10f,
                                            frameOverlayMaskImageItemHolders = imageList
                                        )
                                    }

                                }
                                // TOP works on the Y axis and subtracts 10f. In the Mask state it
                                // changes only the indexed holder's imageTranslateY.
                                NudgeDirection.TOP -> {
                                    if (mode is CropState.ItemRefresh.Mask) {
                                        val imageList = mutableListOf<OverlayMaskItemHolder>()
                                        // Holders other than mode.index are added back unchanged.
                                        // If mode.index is outside the list, every holder is kept
                                        // as it was.
                                        item.frameOverlayMaskImageItemHolders.forEachIndexed { index, old ->
                                            if (index == mode.index) {
                                                imageList.add(
                                                    old.copy(imageTranslateY = old.imageTranslateY - 10f)
                                                )
                                            } else {
                                                imageList.add(old)
                                            }
                                        }
                                        copy(frameOverlayMaskImageItemHolders = imageList)
                                    } else {
                                        // Outside the Mask state, cropTranslateY, frameTranslateY
                                        // and each holder's imageTranslateY all drop by 10f.
                                        val imageList = mutableListOf<OverlayMaskItemHolder>()
                                        item.frameOverlayMaskImageItemHolders.forEach {
                                            imageList.add(it.copy(imageTranslateY = it.imageTranslateY - 10f))
                                        }
                                        copy(
                                            cropTranslateY = item.cropTranslateY - 10f,
                                            frameTranslateY = item.frameTranslateY - 10f,
                                            frameOverlayMaskImageItemHolders = imageList
                                        )
                                    }

                                }
                                // BOTTOM mirrors TOP with +10f on the Y axis, following the same
                                // Mask versus whole-item split.
                                NudgeDirection.BOTTOM -> {
                                    if (mode is CropState.ItemRefresh.Mask) {
                                        val imageList = mutableListOf<OverlayMaskItemHolder>()
                                        item.frameOverlayMaskImageItemHolders.forEachIndexed { index, old ->
                                            if (index == mode.index) {
                                                imageList.add(
                                                    old.copy(imageTranslateY = old.imageTranslateY + 10f)
                                                )
                                            } else {
                                                imageList.add(old)
                                            }
                                        }
                                        copy(frameOverlayMaskImageItemHolders = imageList)
                                    } else {
                                        // Each holder's imageTranslateY gains 10f so the mask
                                        // images follow the frame downward. For example, a holder
                                        // at 5f ends at 15f while frameTranslateY also rises by
                                        // 10f.
                                        val imageList = mutableListOf<OverlayMaskItemHolder>()
                                        item.frameOverlayMaskImageItemHolders.forEach {
                                            imageList.add(it.copy(imageTranslateY = it.imageTranslateY + 10f))
                                        }
                                        copy(
                                            cropTranslateY = item.cropTranslateY + 10f,
                                            frameTranslateY = item.frameTranslateY + 10f,
                                            frameOverlayMaskImageItemHolders = imageList
                                        )
                                    }

                                }
                            }
                        }
                        // Submits the overlay copy. In the Mask state only the holder list differs
                        // from the previous item.
                        model.replaceItemInEditorData(newItem)
                    }
                    is EditorViewItemData.EditorViewStickerItemData -> {
                        // Stickers shift their crop and sticker translation together. For example,
                        // cropTranslateY 0f and stickerTranslateY 30f nudged TOP become -10f and
                        // 20f.
                        val newItem = item.run {
                            when (nudgeDirection) {
                                NudgeDirection.LEFT -> copy(
                                    cropTranslateX = item.cropTranslateX - 10f,
                                    stickerTranslateX = item.stickerTranslateX - 10f,
                                )
                                NudgeDirection.RIGHT -> copy(
                                    cropTranslateX = item.cropTranslateX + 10f,
                                    stickerTranslateX = item.stickerTranslateX + 10f,
                                )
                                NudgeDirection.TOP -> copy(
                                    cropTranslateY = item.cropTranslateY - 10f,
                                    stickerTranslateY = item.stickerTranslateY - 10f,
                                )
                                NudgeDirection.BOTTOM -> copy(
                                    cropTranslateY = item.cropTranslateY + 10f,
                                    stickerTranslateY = item.stickerTranslateY + 10f,
                                )
                            }
                        }
                        // Submits the shifted sticker copy in place of the current item.
                        model.replaceItemInEditorData(newItem)
                    }
                    is EditorViewItemData.EditorViewBackgroundItemData -> {
                        // Backgrounds don't move, the unchanged item is submitted again
                        model.replaceItemInEditorData(item)
                    }
                    is EditorViewItemData.EditorViewShapeItemData -> {
                        // Shapes carry a single translateX and translateY pair with no crop
                        // fields, so only one value changes per nudge.
                        val newItem = item.run {
                            when (nudgeDirection) {
                                NudgeDirection.LEFT -> copy(
                                    translateX = item.translateX - 10f,
                                )
                                NudgeDirection.RIGHT -> copy(
                                    translateX = item.translateX + 10f,
                                )
                                NudgeDirection.TOP -> copy(
                                    translateY = item.translateY - 10f,
                                )
                                NudgeDirection.BOTTOM -> copy(
                                    translateY = item.translateY + 10f,
                                )
                            }
                        }
                        // Submits the shifted shape copy.
                        model.replaceItemInEditorData(newItem)
                    }
                    is EditorViewItemData.EditorViewOverlayItemData -> {
                        // Overlay items move their crop and overlay translation together, so the
                        // visible crop region follows the overlay. For example, overlayTranslateX
                        // 50f nudged RIGHT becomes 60f.
                        val newItem = item.run {
                            when (nudgeDirection) {
                                NudgeDirection.LEFT -> copy(
                                    cropTranslateX = item.cropTranslateX - 10f,
                                    overlayTranslateX = item.overlayTranslateX - 10f,
                                )
                                NudgeDirection.RIGHT -> copy(
                                    cropTranslateX = item.cropTranslateX + 10f,
                                    overlayTranslateX = item.overlayTranslateX + 10f,
                                )
                                NudgeDirection.TOP -> copy(
                                    cropTranslateY = item.cropTranslateY - 10f,
                                    overlayTranslateY = item.overlayTranslateY - 10f,
                                )
                                NudgeDirection.BOTTOM -> copy(
                                    cropTranslateY = item.cropTranslateY + 10f,
                                    overlayTranslateY = item.overlayTranslateY + 10f,
                                )
                            }
                        }

                        // Submits the shifted overlay copy. This is the last branch, and the
                        // method ends without returning anything.
                        model.replaceItemInEditorData(newItem)
                    }
                }


            }
        }
    }

}
