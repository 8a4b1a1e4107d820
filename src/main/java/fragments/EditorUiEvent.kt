package fragments

/**
 * A screen that puts its state back to the start when it is shown again.
 */
interface EditorUiEvent {
    fun onReset()
}
