package history

/** Whether the toolbar's undo and redo buttons have a change to apply. */
data class SelectionUiState(
    @JvmField val canUndo: Boolean = false,
    @JvmField val canRedo: Boolean = false,
)
