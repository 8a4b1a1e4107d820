package editor.view

/**
 * Holds only the two edges of a drag, with no in-progress value.
 */
enum class DragState {

    DRAGGING_STARTED,

    DRAGGING_STOPPED
}
