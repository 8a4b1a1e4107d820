/*
 * Holds a single SelectionUiState in a read-only public property.
 */
package editor.callbacks

import history.SelectionUiState

class HistoryStateHolder(val historyStateChangedEvent: SelectionUiState)
