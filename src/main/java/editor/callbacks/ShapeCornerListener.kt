/*
 * Forwards the shape corner controller's events to the fragment's editor view model. Closing
 * returns to editing the selected item. A chosen item is updated and edited. A new corner radius
 * is written into a copy of the item being edited.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecorner.ShapeCornerControllerView

class ShapeCornerListener (

    private val fragment: EditorFragment

)  : ShapeCornerControllerView.Listener {

    override fun onCloseRequested() {
        // Closing keeps the item as it is and goes back to its menu.
        fragment.editorViewModel.editSelectedItem()
    }

    override fun onItemSelected(newItem: EditorViewItemData) {
        fragment.editorViewModel.updateAndEditItem(newItem)
    }

    override fun onCornerRadiusChanged(cornerRadius: Float) {
        fragment.editorViewModel.run {
            // Nothing happens when no item is being edited.
            val selectedItem = findEditingItem()
                ?: return
            // only shape items have a corner radius
            val newItem = if (selectedItem is EditorViewItemData.EditorViewShapeItemData)
                selectedItem.copy(shapeCornerRadius = cornerRadius)
            else
                selectedItem
            // Non-shape items are passed back unchanged.
            replaceItemInEditorData(newItem)

        }
    }
}
