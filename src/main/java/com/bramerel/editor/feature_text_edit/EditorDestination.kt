package com.bramerel.editor.feature_text_edit

/** Screens that hand a result back to the editor, with the key the editor reads it under. */
sealed class EditorDestination(val key: String) {
    object TextEdit : EditorDestination("KEY_TEXT_EDIT_RESULT")
}
