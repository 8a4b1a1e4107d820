package editorcanvas

import com.bramerel.editor.base_model.EditorViewItemData

import editoritem.CropState

interface ItemEventListener {
    fun onItemChanged(itemData: EditorViewItemData)
    /**
     * Replacements carry a CropState rather than full item data.
     */
    fun onItemReplaced(position: Int, itemData: CropState)
}
