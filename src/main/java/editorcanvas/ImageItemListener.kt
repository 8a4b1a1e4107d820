/*
 * Reports a selected image item to the editor view's listener as an item change, skipping the call
 * if none is set.
 */
package editorcanvas

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView

import callback.ImageItemCallback

class ImageItemListener(private val view: EditorView) : ImageItemCallback {
    override fun onImageItemSelected(editorViewImageItemData: EditorViewItemData.EditorViewImageItemData) {
        view.editorListener?.onItemChanged(editorViewImageItemData)
    }
}
