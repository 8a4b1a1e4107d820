/*
 * Holds the text edit request and the current text state. buildResult maps the request kind to the
 * matching result kind and carries the current text into it.
 */
package com.bramerel.editor.feature_text_edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bramerel.editor.feature_text_edit.model.TextEditRequestData
import com.bramerel.editor.feature_text_edit.model.TextEditResultData
import textedit.TextEditState

class TextEditViewModel : ViewModel() {

    /**
     * Must be assigned before buildResult, or reading it throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var initialTextRequestData: TextEditRequestData

    val textState: MutableLiveData<TextEditState> = MutableLiveData()

    val text: LiveData<TextEditState>
        get() = textState

    fun buildResult(): TextEditResultData {
        // Needs textState to have a value, which the fragment seeds on first creation; if it is
        // still empty, !! throws.
        val state: TextEditState = textState.value!!
        return when (initialTextRequestData) {
            is TextEditRequestData.Add -> TextEditResultData.Add(text = state.text)
            is TextEditRequestData.Update -> TextEditResultData.Update(text = state.text)
        }
    }
}
