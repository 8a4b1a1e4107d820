/*
 * Forwards overlay item changes to the editor view's listener as generic item changes; when the
 * view has no listener, the update is dropped.
 */
package editorcanvas

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView

import crop.overlay.OverlayItemCallback

class OverlayItemListener(
    private val view: EditorView,
) : OverlayItemCallback {
    override fun onOverlayItemChanged(editorViewOverlayItemData: EditorViewItemData.EditorViewOverlayItemData) {
        view.editorListener?.onItemChanged(editorViewOverlayItemData)
    }
}
