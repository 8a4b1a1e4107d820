/*
 * Matches the editing-mode map against the item list: the key of the first entry whose mode is not
 * EditingModeNone is an id, which is then looked up among the view data's items.
 */
package itemselection

import com.bramerel.editor.base_model.EditorViewData
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState

/** Finds the item being edited: the first one whose editing mode is not EditingModeNone. */
class ItemSelection {

    fun mapViewItem(viewData: EditorViewData, editingModeMap: Map<Int, CropState>): EditorViewItemData? {
        // Returns null when the map is empty, when every mode is EditingModeNone, or when the list
        // holds no item with that id; if several entries are editing, the map's iteration order
        // decides.
        val editingId = editingModeMap.entries.firstOrNull { it.value !is CropState.EditingModeNone }?.key
            ?: return null
        return viewData.editorViewItemDataList.firstOrNull { it.id == editingId }
    }

    fun resolveEditingItem(viewData: EditorViewData, editingModeMap: Map<Int, CropState>) = mapViewItem(viewData, editingModeMap)
}
