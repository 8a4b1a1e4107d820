/*
 * Forwards applied text styles to the editor view's listener as a plain item change; it applies no
 * styling itself.
 */
package editorcanvas

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView

import app.editor.text.TextItemStyleListener

class TextItemListener(private val view: EditorView) : TextItemStyleListener {
    override fun applyTextItemStyle(textItemData: EditorViewItemData.EditorViewTextItemData) {
        view.editorListener?.onItemChanged(textItemData)
    }
}
