/*
 * Relays shape data changes to the editor view's listener as item changes, skipped when no
 * listener is set.
 */
package editorcanvas

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView

import app.editor.shape.ShapeDataListener

class ShapeItemListener(private val view: EditorView) : ShapeDataListener {
    override fun onShapeDataChanged(viewItemData: EditorViewItemData.EditorViewShapeItemData) {
        view.editorListener?.onItemChanged(viewItemData)
    }
}
