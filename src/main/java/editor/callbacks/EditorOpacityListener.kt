/*
 * Forwards opacity-controller events to the editor fragment's view model. Reset and item selection
 * pass straight through, while an opacity change rebuilds the item being edited with the new value
 * and replaces it in the editor data. For a frame overlay whose state is Mask, only the mask
 * holder at that state's index gets the new opacity.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.opacity.OpacityControllerView

/**
 * Implementation of [OpacityControllerView.OpacityListener].
 */
class EditorOpacityListener(private val editorFragment: EditorFragment) :
    OpacityControllerView.OpacityListener {

    override fun onReset() {
        editorFragment.editorViewModel.editSelectedItem()
    }

    override fun onItemSelected(editorViewItemData: EditorViewItemData) {
        editorFragment.editorViewModel.updateAndEditItem(editorViewItemData)
    }

    override fun onOpacityChanged(opacity: Float) {
        val model = editorFragment.editorViewModel
        // Does nothing when no item is being edited.
        model.findEditingItem()?.also {
            // The !! requires the edited item to have an entry in the editing-state map. A missing
            // entry throws NullPointerException.
            val editingState = model.editingStateMapFlow.value.getState(it.id)!!
            val itemData = when {
                (it is EditorViewItemData.EditorViewFrameOverlayItemData) && (editingState is ItemDrawerEditingMode.ItemRefresh.Mask) -> {
                    it.copy(
                        frameOverlayMaskImageItemHolders = it.frameOverlayMaskImageItemHolders.flatMapIndexed { idx, it ->
                            when (idx) {
                                editingState.index -> listOf(it.copy(opacity = opacity))
                                else -> listOf(it)
                            }
                        },
                    )
                }
                else -> it.clone(opacity)
            }
            // The rebuilt item replaces the old one in the editor data.
            model.replaceItemInEditorData(
                data = itemData,
            )
        }
    }
}
