/*
 * Applies values from several editor event streams to the item currently being edited, with the
 * constructor's type number fixing which stream's value it expects. Cases 0 and 2 and the default
 * each read one value and replace the editing item with a copy carrying it, but only if the item
 * is of the matching kind. Case 1 passes a filter model to a coroutine instead. The value is cast
 * without a check, so pairing a type number with the wrong stream throws ClassCastException.
 */
package editor.callbacks

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import app.filter.FilterModelHolder
import strokeui.ColorPickerUiState
import kotlinx.coroutines.launch
import app.shape.color.ColorSelection
import editor.textshadow.events.ShadowBlurEvent

/**
 * Observer shared by several editor style event streams; [type] selects which
 * event it handles.
 */
class EditorStyleObserver2(
    private val fragment: EditorFragment,
    private val type: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        // 0 means shadow blur on a text item, 1 means a filter change, 2 means a shape fill
        // colour, and any other number means an image stroke colour.
        when (type) {
            0 -> {
                val event = value as ShadowBlurEvent
                val model = fragment.editorViewModel
                val shadowBlur = event.value
                val item = model.findEditingItem()
                // With no item being edited, the event is dropped.
                if (item != null) {
                    // An item of another kind is passed back unchanged, so replaceItemInEditorData
                    // still runs, with the same item.
                    model.replaceItemInEditorData(
                        if (item is EditorViewItemData.EditorViewTextItemData) {
                            item.copy(shadowBlur = shadowBlur)
                        } else {
                            item
                        }
                    )
                }
            }
            1 -> {
                val holder = value as FilterModelHolder
                val model = fragment.editorViewModel
                val filterModel = holder.filterModel
                // The filter is applied in a coroutine in the view model's scope, so onChanged
                // returns before it completes.
                model.viewModelScope.launch { FilterChangeCoroutine(model, filterModel).run() }
            }
            2 -> {
                val selection = value as ColorSelection
                // Only a SelectedColor carries a hex code, and any other selection is ignored.
                if (selection is ColorSelection.SelectedColor) {
                    val model = fragment.editorViewModel
                    val hexCode = selection.selectedColorHex
                    val item = model.findEditingItem()
                    if (item != null) {
                        model.replaceItemInEditorData(
                            if (item is EditorViewItemData.EditorViewShapeItemData) {
                                item.copy(shapeFillColorHex = hexCode)
                            } else {
                                item
                            }
                        )
                    }
                }
            }
            else -> {
                val state = value as ColorPickerUiState
                // Only the Selected state carries a hex code, and other picker states are ignored.
                if (state is ColorPickerUiState.Selected) {
                    val model = fragment.editorViewModel
                    val hexCode = state.hexCode
                    val item = model.findEditingItem()
                    if (item != null) {
                        model.replaceItemInEditorData(
                            if (item is EditorViewItemData.EditorViewImageItemData) {
                                item.copy(strokeColorHexCode = hexCode)
                            } else {
                                item
                            }
                        )
                    }
                }
            }
        }
    }
}
