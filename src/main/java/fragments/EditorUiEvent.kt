package fragments

/**
 * Marks a full-screen destination of the main graph (no bottom navigation). [onEditorEvent] is
 * the hook such a screen may override; by default it does nothing.
 */
interface EditorUiEvent {
    fun onEditorEvent() {}
}
