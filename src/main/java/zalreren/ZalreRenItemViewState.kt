package zalreren

/**
 * OverlayItemAdapter displays at most 12 entries of overlayItemViewStateList, so longer lists are
 * cut short on screen.
 */
data class ZalreRenItemViewState(
        val overlayPackId: String,
        val overlayPackName: String,
        val overlayItemViewStateList: List<OverlayItemViewState>
)
