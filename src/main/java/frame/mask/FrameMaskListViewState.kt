/*
 * Holds the mutable frame mask item list published as list view state.
 */
package frame.mask

data class FrameMaskListViewState(
    val frameMaskItemViewState: MutableList<FrameMaskItemViewState>,
)
