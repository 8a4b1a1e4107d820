package app.toolbar

import editor.callbacks.EditorUiState
import editor.selection.EditorSelectionAction

/**
 * Holds the editor UI state and the selection action together; equality compares both.
 */
data class ItemEditToolbarViewState(val editorFragmentHistoryViewState: EditorUiState, val selectedMenuState: EditorSelectionAction)
