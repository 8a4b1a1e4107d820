/*
 * Forwards sticker changes to the editor view's listener as item changes; nothing is sent while
 * that listener is null.
 */
package editorcanvas

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView

import app.editor.sticker.StickerChangeListener

class StickerItemListener(private val view: EditorView) : StickerChangeListener {
    override fun onStickerChanged(stickerItemData: EditorViewItemData.EditorViewStickerItemData) {
        view.editorListener?.onItemChanged(stickerItemData)
    }
}
