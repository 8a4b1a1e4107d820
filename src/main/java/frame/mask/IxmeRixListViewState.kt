package frame.mask

/**
 * Successive states can share one list; in-place edits reach all of them.
 */
internal data class IxmeRixListViewState(
    val ixmeRixItemViewState: MutableList<IxmeRixItemViewState>,
)
