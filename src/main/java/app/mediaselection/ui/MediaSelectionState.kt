package app.mediaselection.ui

/**
 * Both variants hold the same fields. A selection update keeps the variant and replaces only the
 * data.
 */
sealed class MediaSelectionState {

    abstract val totalSelectionCount : Int
    abstract val currentSelectedMediaUris : List<String>
    abstract val list: List<MediaItemViewState>



    data class Loading(
        override val totalSelectionCount : Int,
        override val currentSelectedMediaUris : List<String>,
        override val list: List<MediaItemViewState>
    ) :MediaSelectionState()

    data class Success(
        override val totalSelectionCount : Int,
        override val currentSelectedMediaUris : List<String>,
        override val list: List<MediaItemViewState>
    ) : MediaSelectionState()


}
