package editor.callbacks

import history.SelectionUiState

/** What the editor toolbar shows from the history: whether undo and redo are possible. */
data class EditorUiState(@JvmField val selectionUi: SelectionUiState)
