/*
 * Callbacks for item changes, and for a replacement given as a position plus an editing-mode
 * state.
 */
package editorcanvas

import com.bramerel.editor.base_model.EditorViewItemData

import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState

interface ItemEventListener {
    fun onItemChanged(itemData: EditorViewItemData)
    fun onItemReplaced(position: Int, itemData: CropState)
}
