package overlaypacklist

/**
 * OverlayItemAdapter displays at most 12 entries of overlayItemViewStates, so longer lists are
 * cut short on screen.
 */
data class OverlayPackListItemViewState(
        val overlayPackId: String,
        @JvmField val overlayPackName: String,
        val overlayItemViewStates: List<OverlayItemViewState>
)
