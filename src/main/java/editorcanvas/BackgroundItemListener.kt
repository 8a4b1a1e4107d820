/*
 * Forwards background changes to the editor view's listener as a generic item change; if the view
 * has no listener set, the change is dropped.
 */
package editorcanvas

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView

import photo.editor.background.BackgroundChangeListener

class BackgroundItemListener(
    private val view: EditorView,
) : BackgroundChangeListener {

    override fun onBackgroundChanged(editorViewBackgroundItemData: EditorViewItemData.EditorViewBackgroundItemData) {
        view.editorListener?.onItemChanged(editorViewBackgroundItemData)
    }
}
