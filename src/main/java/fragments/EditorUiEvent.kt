package fragments

/**
 * A full-screen destination of the main graph (no bottom navigation). [onReset] puts the screen's
 * state back to the start when it is shown again; [onEditorEvent] is the hook such a screen may
 * override. Both do nothing by default.
 */
interface EditorUiEvent {
    fun onReset() {}

    fun onEditorEvent() {}

    /** Told when the screen is dismissed (the template creator's hook). */
    fun onDismissed() {}
}
