/*
 * Screen state for media selection in two phases, loading and success, each carrying the same
 * three values: the selection limit, the URIs picked so far and the rows to display.
 */
package app.mediaselection.ui

sealed class MediaSelectionState {

    abstract val totalSelectionCount : Int
    abstract val currentSelectedMediaUris : List<String>
    abstract val items: List<MediaItemViewState>



    data class LoadingState(
        override val totalSelectionCount : Int,
        override val currentSelectedMediaUris : List<String>,
        override val items: List<MediaItemViewState>
    ) :MediaSelectionState()

    data class SuccessState(
        override val totalSelectionCount : Int,
        override val currentSelectedMediaUris : List<String>,
        override val items: List<MediaItemViewState>
    ) : MediaSelectionState()


}
