/*
 * Wraps the list of frame overlay item states, also exposed as items.
 */
package app.hilt

data class FrameOverlayListViewState(
    val frameOverlayItemViewState: List<FrameOverlayItemViewState>
) {
    val items: List<FrameOverlayItemViewState> get() = frameOverlayItemViewState
}
