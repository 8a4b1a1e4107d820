/*
 * Applies text curve controller events to the editing item. After a reset or an item change, it
 * restores the drawer editing mode stored for that item.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcurve.TextCurveControllerView

class TextCurveCallback(private val fragment: EditorFragment) :
    TextCurveControllerView.Listener {
    override fun onReset() {
        // re-apply the stored editing state of the editing item
        fragment.editorViewModel.findEditingItem()?.let {
            // The !! throws NullPointerException when editingStateMapFlow holds no state for the
            // item.
            val currentState =
                fragment.editorViewModel.editingStateMapFlow.value.getState(itemId = it.id)
            fragment.editorViewModel.setItemEditingMode(
                itemId = it.id,
                itemDrawerEditingMode = currentState!!
            )
        }
    }

    override fun onItemChanged(item: EditorViewItemData) {
        //refresh the editing item with changed item
        val editorViewModel = fragment.editorViewModel
        editorViewModel.replaceItemInEditorData(item)
        // Read after the replace, so the mode set below comes from the state stored for this item
        // id.
        val currentState =
            editorViewModel.editingStateMapFlow.value.getState(itemId = item.id)
        editorViewModel.setItemEditingMode(
            itemId = item.id,
            itemDrawerEditingMode = currentState!!
        )
    }

    override fun onCurveChanged(curveValue: Float) {
        // Returns without change when nothing is being edited. A non-text item is replaced by
        // itself.
        val clickedText = fragment.editorViewModel.findEditingItem() ?: return
        val updatedItem = when (clickedText) {
            is EditorViewItemData.EditorViewTextItemData -> {
                // curveValue is stored as given, with no clamping.
                clickedText.copy(textCurve = curveValue)
            }

            else -> {
                clickedText
            }
        }
        fragment.editorViewModel.replaceItemInEditorData(updatedItem)
    }

}
