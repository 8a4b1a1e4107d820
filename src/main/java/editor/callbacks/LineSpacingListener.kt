/*
 * Applies line-spacing panel callbacks to the editor view model through the fragment. Selecting an
 * item stores it and puts it in CropState.CroppingState. Confirming puts the current editing item
 * back in that state. The two spacing callbacks copy a new value into the item being edited.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.linespacing.LineSpacingControllerView
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState

class LineSpacingListener(
    private val editorFragment: EditorFragment
) : LineSpacingControllerView.Listener {

    override fun onItemSelected(data: EditorViewItemData) {
        editorFragment.apply {
            editorViewModel.apply {
                replaceItemInEditorData(data)
                // The replacement comes first, so the mode is set by id on the data that was just
                // stored.
                setItemEditingMode(data.id, CropState.CroppingState)
            }
        }
    }

    override fun onConfirm() {
        editorFragment.apply {
            editorViewModel.apply {
                // With no item in editing mode, confirming does nothing.
                findEditingItem()?.let {
                    setItemEditingMode(it.id, CropState.CroppingState)
                }
            }
        }
    }

    override fun onLineSpacingChanged(value: Float) {
        editorFragment.apply {
            editorViewModel.apply {
                // Spacing changes are dropped when nothing is being edited, and a non-text item is
                // written back unchanged.
                findEditingItem()?.let {
                    replaceItemInEditorData(
                        if (it is EditorViewItemData.EditorViewTextItemData) {
                            it.copy(lineSpacing = value)
                        } else {
                            it
                        }
                    )
                }
            }
        }
    }

    override fun onLetterSpacingChanged(value: Float) {
        editorFragment.apply {
            editorViewModel.apply {
                findEditingItem()?.let {
                    replaceItemInEditorData(
                        if (it is EditorViewItemData.EditorViewTextItemData) {
                            it.copy(letterSpacing = value)
                        } else {
                            it
                        }
                    )
                }
            }
        }
    }

}
