package editor.hilt

import com.bramerel.editor.base_model.EditorViewItemData

/**
 * One row of the layer order list: the item it stands for.
 */
data class LayerItem(@JvmField val editorViewItemData: EditorViewItemData) {
    fun clone(): LayerItem = copy()
}
