package app.crop

import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode

/**
 * Questions the item drawers ask of their editing mode. The selected item (CroppingState) moves
 * as a whole; an item in ItemRefresh moves its content inside a fixed frame.
 */
object CropModes {

    /** The item is selected and moves as a whole. */
    @JvmStatic
    fun isCropMode(state: ItemDrawerEditingMode): Boolean = state is ItemDrawerEditingMode.CroppingState

    @JvmStatic
    fun isItemSelected(state: ItemDrawerEditingMode): Boolean = isCropMode(state)

    @JvmStatic
    fun isCroppingState(state: ItemDrawerEditingMode): Boolean = isCropMode(state)

    /** The content is being edited inside the item's crop. */
    @JvmStatic
    fun isEditingCrop(state: ItemDrawerEditingMode): Boolean = state is ItemDrawerEditingMode.ItemRefresh

    @JvmStatic
    fun isItemRefresh(state: ItemDrawerEditingMode): Boolean = isEditingCrop(state)

    @JvmStatic
    fun isOverlayMode(state: ItemDrawerEditingMode): Boolean = isEditingCrop(state)

    @JvmStatic
    fun isStickerMode(state: ItemDrawerEditingMode): Boolean = isEditingCrop(state)

    @JvmStatic
    fun isCropping(state: ItemDrawerEditingMode): Boolean = isEditingCrop(state)

    /** Selected or being edited: the item shows its outline. */
    @JvmStatic
    fun showsBorder(state: ItemDrawerEditingMode): Boolean = isCropMode(state) || isEditingCrop(state)
}

fun isCropMode(state: ItemDrawerEditingMode): Boolean = CropModes.isCropMode(state)

/** One mask of a frame overlay is being edited. */
fun isMaskItem(state: ItemDrawerEditingMode): Boolean = state is ItemDrawerEditingMode.ItemRefresh.Mask
