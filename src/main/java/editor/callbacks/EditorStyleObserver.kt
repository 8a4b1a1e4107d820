/*
 * Applies style choices from picker streams to the item being edited in the editor view model. For
 * each change it acts on, it looks up the editing item with findEditingItem. It then builds a copy
 * with the new style field when the item is of the expected subtype and hands the result to
 * replaceItemInEditorData. Font changes act only once loading has succeeded, and shape stroke
 * changes act only for LatestColorHex; other states are dropped. No state is kept between calls
 * beyond the constructor's fields, so results depend only on what the view model holds.
 */
package editor.callbacks

import androidx.lifecycle.Observer
import editor.textshadow.events.ColorChange
import strokecolor.LatestColorSelection
import app.editor.textstroke.SelectedTextStrokeColorChangedEvent
import app.font.picker.FontItemHolder
import app.fonts2.FontLoadState
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment

/**
 * `type` chooses the stream: 0 text shadow colour, 1 font, 2 stroke colour, anything else latest shape
 * stroke colour. A value of another class throws ClassCastException at the cast.
 */
class EditorStyleObserver(
    private val fragment: EditorFragment,
    private val type: Int
) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                val colorChange: ColorChange = value as ColorChange
                // The hex string is stored as received; its format is not checked here.
                val newColor: String = colorChange.hexCode

                // propagate in view model on editing text item
                fragment.editorViewModel.findEditingItem()?.let { item ->
                    val updatedItem = when (item) {
                        is EditorViewItemData.EditorViewTextItemData -> {
                            // With no editing item, the let block is skipped and nothing is
                            // replaced. A non-text item is replaced by itself.
                            item.copy(shadowColorHexCode = newColor)
                        }

                        else -> item
                    }
                    fragment.editorViewModel.replaceItemInEditorData(updatedItem)
                }
            }

            1 -> {
                val fontChange: FontItemHolder = value as FontItemHolder
                // fontLoadResult is nullable. Null or any state other than Success leaves the item
                // untouched, so only a later Success event applies a font.
                val fontLoadState: FontLoadState? = fontChange.fontItemViewState.fontLoadResult
                when (fontLoadState) {
                    is FontLoadState.Success -> {
                        // propagate in view model on editing text item
                        fragment.editorViewModel.findEditingItem()?.let { item ->
                            val updatedItem = when (item) {
                                is EditorViewItemData.EditorViewTextItemData -> {
                                    // Font id and typeface come from the same Success result and
                                    // are set in one copy, so the stored id matches the typeface
                                    // set with it.
                                    item.copy(
                                        textFontItemId = fontLoadState.fontItemEntity.fontId,
                                        typeFace = fontLoadState.fontTypeFace
                                    )
                                }

                                else -> item
                            }
                            fragment.editorViewModel.replaceItemInEditorData(updatedItem)
                        }
                    }

                    else -> {
                    }
                }
            }

            2 -> {
                val strokeColorChange: SelectedTextStrokeColorChangedEvent =
                    value as SelectedTextStrokeColorChangedEvent
                // This value goes to textStrokeColorHexCode on a text item, while the else branch
                // writes a shape's stroke colour.
                val newStrokeColor: String = strokeColorChange.colorHexCode

                // propagate in view model on editing text item
                fragment.editorViewModel.findEditingItem()?.let { item ->
                    val updatedItem = when (item) {
                        is EditorViewItemData.EditorViewTextItemData -> {
                            item.copy(textStrokeColorHexCode = newStrokeColor)
                        }

                        else -> {
                            // Non-text items, such as shapes, are passed to
                            // replaceItemInEditorData unchanged.
                            item
                        }
                    }
                    fragment.editorViewModel.replaceItemInEditorData(updatedItem)
                }
            }

            else -> {
                val colorChanged: LatestColorSelection = value as LatestColorSelection
                // Only LatestColorHex carries a colour here; any other LatestColorSelection is
                // ignored.
                when (colorChanged) {
                    is LatestColorSelection.LatestColorHex -> {
                        // propagate in view model on editing shape item
                        fragment.editorViewModel.findEditingItem()?.let { item ->
                            val updatedItem = when (item) {
                                is EditorViewItemData.EditorViewShapeItemData -> {
                                    // The stroke panel's colour is the shape's stroke colour.
                                    item.copy(shapeStrokeColorHex = colorChanged.hexCode)
                                }

                                else -> {
                                    // A text item being edited is not touched by this stream, even
                                    // though it has its own stroke colour field.
                                    item
                                }
                            }
                            //refresh the editing item with changed item
                            fragment.editorViewModel.replaceItemInEditorData(updatedItem)
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

}
