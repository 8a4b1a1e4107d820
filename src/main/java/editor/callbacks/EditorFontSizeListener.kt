package editor.callbacks

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.fontsize.FontSizeControllerView
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState

/**
 * Connects the font size controller to the editor view model. Size changes and back presses both
 * act on the item that findEditingItem returns.
 */
class EditorFontSizeListener(
    private val editorFragment: EditorFragment
) : FontSizeControllerView.FontSizeControllerListener {

    /**
     * Leaving the controller puts the editing item back in CroppingState, its menu. When no item is
     * being edited, nothing happens.
     */
    override fun onBackClicked() {
        with(editorFragment) {
            with(editorViewModel) {
                findEditingItem()?.let { editorViewItemData ->
                    setItemEditingMode(itemId = editorViewItemData.id, itemDrawerEditingMode = CropState.CroppingState)
                }
            }
        }
    }

    /**
     * The item is stored first, and only then is the same id put back in CroppingState.
     */
    override fun onItemChanged(editorViewItemData: EditorViewItemData?) {
        editorViewItemData ?: return
        with(editorFragment) {
            with(editorViewModel) {
                replaceItemInEditorData(data = editorViewItemData)
                setItemEditingMode(
                    itemId = editorViewItemData.id,
                    itemDrawerEditingMode = CropState.CroppingState
                )
            }
        }
    }

    override fun onSizeChanged(value: Float) {
        with(editorFragment) {
            with(editorViewModel) {
                findEditingItem()?.let {
                    // Only text items carry a font size; other items are stored unchanged.
                    replaceItemInEditorData(
                        data = if (it is EditorViewItemData.EditorViewTextItemData) {
                            it.copy(textSizeInPixel = value)
                        } else {
                            it
                        }
                    )
                }
            }
        }
    }
}
