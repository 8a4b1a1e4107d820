package com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer

/**
 * Editing mode of one item on the canvas, kept per item id by the editor. Only one item is in a
 * mode other than EditingModeNone at a time.
 */
sealed class ItemDrawerEditingMode {

    /** The item is not selected; gestures pass it by. */
    object EditingModeNone : ItemDrawerEditingMode()

    /** The item is selected: gestures move, scale and rotate it as a whole. */
    object CroppingState : ItemDrawerEditingMode()

    /** The item's content is being edited inside its frame: crop, or one mask of a frame overlay. */
    sealed class ItemRefresh : ItemDrawerEditingMode() {

        /** The whole content moves under a fixed crop. */
        object Whole : ItemRefresh()

        /** Only the mask at index moves. */
        data class Mask(val index: Int) : ItemRefresh()
    }
}
