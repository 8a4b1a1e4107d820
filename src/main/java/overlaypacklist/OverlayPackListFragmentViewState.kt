/*
 * The overlay pack list screen's state: the rows it shows.
 */
package overlaypacklist

data class OverlayPackListFragmentViewState(
        val overlayPackListItemViewStateList: List<OverlayPackListItemViewState>
)
