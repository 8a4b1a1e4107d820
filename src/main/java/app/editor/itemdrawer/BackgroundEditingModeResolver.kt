/*
 * Chooses the editing mode for a background item: a cropping state passes through, an item refresh
 * becomes the cropping state when the background is none or a plain color, and every other mode is
 * returned unchanged.
 */
package app.editor.itemdrawer

import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState

class BackgroundEditingModeResolver : EditingModeResolver {

    override fun resolveEditingMode(
        data: EditorViewItemData, itemDrawerEditingMode: CropState
    ): CropState {
        // The unchecked cast throws ClassCastException for any non-background item, so callers
        // must check supports first.
        val backgroundData = data as EditorViewItemData.EditorViewBackgroundItemData
        return when (itemDrawerEditingMode) {
            is CropState.CroppingState -> itemDrawerEditingMode
            is CropState.ItemRefresh -> {
                // No background or a plain color background switches to the cropping state
                if (backgroundData.editorViewBackgroundModel is EditorViewBackgroundModel.None
                    || backgroundData.editorViewBackgroundModel is EditorViewBackgroundModel.Color
                ) {
                    CropState.CroppingState
                } else {
                    itemDrawerEditingMode
                }
            }
            else -> itemDrawerEditingMode
        }
    }

    override fun supports(data: EditorViewItemData) = data is EditorViewItemData.EditorViewBackgroundItemData

}
