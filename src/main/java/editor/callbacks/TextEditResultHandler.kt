/*
 * Serves as a function over TextEditResultData for the EditorFragment. An Add result launches
 * addText in editorViewModel's viewModelScope and returns before it finishes. An Update result
 * synchronously rewrites the text of the item currently being edited and stores it through
 * replaceItemInEditorData.
 */
package editor.callbacks

import androidx.lifecycle.viewModelScope
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.feature_text_edit.model.TextEditResultData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import kotlinx.coroutines.launch

class TextEditResultHandler(
    private val editorFragment: EditorFragment
) : (TextEditResultData) -> Unit {

    override fun invoke(textEditResult: TextEditResultData) {
        when (textEditResult) {
            is TextEditResultData.Add -> {
                with(editorFragment) {
                    with(editorViewModel) {
                        viewModelScope.launch {
                            addText(textEditResult)
                        }
                    }
                }
            }

            is TextEditResultData.Update -> {
                with(editorFragment) {
                    with(editorViewModel) {
                        // Update takes its target from findEditingItem, not from the result, so
                        // with no editing item the new text is dropped.
                        findEditingItem()?.let {
                            // Only text items carry text; other items are stored unchanged.
                            replaceItemInEditorData(
                                data = if (it is EditorViewItemData.EditorViewTextItemData) {
                                    it.copy(text = textEditResult.text)
                                } else {
                                    it
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
