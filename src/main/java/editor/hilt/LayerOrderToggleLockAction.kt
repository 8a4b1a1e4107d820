/*
 * Flips a layer's lock flag by copying its editor data with the new value, then hands the copy to
 * the editor view model to replace the stored item.
 */
package editor.hilt

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder.LayerOrderFragment

class LayerOrderToggleLockAction(private val fragment: LayerOrderFragment) :
    Function1<LayerItem, Unit> {

    override fun invoke(layerItem: LayerItem) {
        val model = fragment.editorViewModel
        val itemData = layerItem.editorViewItemData
        // The when below has no else branch, so each EditorViewItemData subtype needs its own
        // case, and copy is called per subtype because each data class has its own. For example, a
        // sticker with locked false becomes a sticker copy with locked true.
        val locked = !itemData.locked
        // Frame overlay items are passed on unchanged
        val updatedItemData = when (itemData) {
            is EditorViewItemData.EditorViewFrameItemData -> itemData.copy(locked = locked)
            is EditorViewItemData.EditorViewImageItemData -> itemData.copy(locked = locked)
            is EditorViewItemData.EditorViewStickerItemData -> itemData.copy(locked = locked)
            is EditorViewItemData.EditorViewOverlayItemData -> itemData.copy(locked = locked)
            is EditorViewItemData.EditorViewTextItemData -> itemData.copy(locked = locked)
            is EditorViewItemData.EditorViewBackgroundItemData -> itemData.copy(locked = locked)
            is EditorViewItemData.EditorViewShapeItemData -> itemData.copy(locked = locked)
            is EditorViewItemData.EditorViewFrameOverlayItemData -> itemData
        }
        model.replaceItemInEditorData(updatedItemData)
    }
}
