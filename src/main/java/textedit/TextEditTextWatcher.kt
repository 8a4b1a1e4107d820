package textedit

import android.text.Editable
import android.text.TextWatcher
import com.bramerel.editor.feature_text_edit.TextEditFragment

/** Keeps the view model's text in step with what the user types. */
class TextEditTextWatcher(private val fragment: TextEditFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.textEditViewModel.textState.value = TextEditState(text = s?.toString().orEmpty(), needChangeText = false)
    }
}
