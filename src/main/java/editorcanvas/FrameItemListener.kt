/*
 * Passes a selected frame's data to the editor view's listener as an item change, and does nothing
 * when the view has no listener.
 */
package editorcanvas

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView

import app.editor.frame.FrameSelectionListener

class FrameItemListener(private val view: EditorView) : FrameSelectionListener {
    override fun onFrameSelected(editorViewFrameItemData: EditorViewItemData.EditorViewFrameItemData) {
        view.editorListener?.onItemChanged(editorViewFrameItemData)
    }
}
