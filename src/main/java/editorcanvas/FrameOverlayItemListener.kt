/*
 * Relays frame overlay updates to the editor view's listener as item changes; nothing happens
 * while the view's listener is null.
 */
package editorcanvas

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView

import frame.overlay.OverlayUpdateCallback

class FrameOverlayItemListener(private val view: EditorView) : OverlayUpdateCallback {
    override fun onFrameOverlayChanged(editorViewFrameOverlayItemData: EditorViewItemData.EditorViewFrameOverlayItemData) {
        view.editorListener?.onItemChanged(editorViewFrameOverlayItemData)
    }
}
