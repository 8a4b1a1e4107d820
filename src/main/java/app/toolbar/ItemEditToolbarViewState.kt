/*
 * Immutable toolbar state pairing the editor UI state with the selected menu action; equality
 * compares both.
 */
package app.toolbar

import editor.callbacks.EditorUiState
import editor.selection.EditorSelectionAction

data class ItemEditToolbarViewState(@JvmField val historyViewState: EditorUiState, val selectedMenuState: EditorSelectionAction)
