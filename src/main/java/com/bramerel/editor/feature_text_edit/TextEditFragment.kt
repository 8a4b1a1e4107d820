/*
 * Bottom-sheet fragment that edits one text, started with either an Add or an Update request taken
 * from the navigation arguments. onCreate puts the request into the view model and seeds the text
 * state the first time. The view observes that state and writes it into the field only when
 * needChangeText is set, while a text watcher feeds the user's edits back. Done turns the view
 * model's state into a result, sets it under the TextEdit key and navigates up; close navigates up
 * without setting a result.
 */
package com.bramerel.editor.feature_text_edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramerel.editor.feature_text_edit.model.TextEditRequestData
import com.bramerel.editor.feature_text_edit.model.TextEditResultData
import com.bramerel.editor.evtenex.R
import textedit.DialogShowListener
import app.textedit.HiltBottomSheetFragment
import app.textedit.TextEditFragmentArgs
import app.lifecycle.setNavigationResult
import textedit.TextEditState
import textedit.TextEditTextWatcher
import texteditbinding.FragmentTextEditBinding

class TextEditFragment : HiltBottomSheetFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val textEditViewModel by viewModels<TextEditViewModel>()
    private val textEditNavArgs: TextEditFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On first creation the text is seeded from the request. needChangeText is true so the
        // observer writes it into the field.
        when (val requestData = textEditNavArgs.textEditRequestData) {
            is TextEditRequestData.Add -> {
                textEditViewModel.apply {
                    // Assigned on every creation, so buildResult always finds the request set,
                    // even when a new view model is created.
                    this.initialTextRequestData = requestData
                    // Seeding only when there is no saved state keeps a recreated fragment from
                    // overwriting the text the user already typed.
                    if (savedInstanceState == null) {
                        textState.value = TextEditState(text = "", needChangeText = true)
                    }
                }
            }
            is TextEditRequestData.Update -> {
                textEditViewModel.apply {
                    this.initialTextRequestData = requestData
                    if (savedInstanceState == null) {
                        textState.value = TextEditState(
                            text = requestData.text.orEmpty(),
                            needChangeText = true
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The show listener is attached before the view is returned, so it is in place before the
        // dialog is first shown.
        dialog?.setOnShowListener(DialogShowListener(this))
        return FragmentTextEditBinding.inflate(layoutInflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTextEditBinding.bind(view)
        binding.apply {
            editText.addTextChangedListener(TextEditTextWatcher(this@TextEditFragment))
            doneButton.setOnClickListener {
                val resultData = textEditViewModel.buildResult()
                // The result is set before navigating up, so the previous destination can read it
                // once it is back in front.
                setNavigationResult(EditorDestination.TextEdit.key, resultData)
                findNavController().navigateUp()
            }
            closeButton.setOnClickListener {
                findNavController().navigateUp()
            }
        }
        textEditViewModel.text.observe(viewLifecycleOwner) {
            // States with needChangeText false are not written back, so setText does not run and
            // the caret does not jump while the user types.
            if (it.needChangeText) {
                binding.editText.setText(it.text, TextView.BufferType.EDITABLE)
                // Puts the caret at the end; a seeded "hello" gives selection 5.
                binding.editText.setSelection(binding.editText.text.toString().length)
            }
        }
    }
}
