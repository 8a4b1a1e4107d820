/*
 * Forwards canvas item events to the EditorFragment's editorViewModel: a changed item goes to
 * replaceItem, and a replacement sets the given drawer editing mode for the given id, with no
 * lookup of the current editing item.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import editorcanvas.ItemEventListener

class EditorItemListener(
    private val editorFragment: EditorFragment
) :
    ItemEventListener {

    override fun onItemChanged(editorViewItemData: EditorViewItemData) {
        with(editorFragment) {
            editorViewModel.replaceItem(itemData = editorViewItemData)
        }
    }

    override fun onItemReplaced(id: Int, itemDrawerEditingMode: CropState) {
        with(editorFragment) {
            editorViewModel.setItemEditingMode(
                itemId = id,
                itemDrawerEditingMode = itemDrawerEditingMode
            )
        }
    }
}
