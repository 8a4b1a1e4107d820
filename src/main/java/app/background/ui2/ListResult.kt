package app.background.ui2

/**
 * Both states carry a list, so items can be shown while loading.
 */
sealed class ListResult(open val list: List<BackgroundMediaItem>) {

    data class Success(override val list: List<BackgroundMediaItem>) : ListResult(list)

    data class Loading(override val list: List<BackgroundMediaItem>) : ListResult(list)


    /** The listed items, whichever the state. */
    val items: List<BackgroundMediaItem> get() = list

    companion object {
        /** A list still growing (Loading) or complete (Success). */
        fun ListData(list: List<BackgroundMediaItem>, complete: Boolean): ListResult =
            if (complete) Success(list) else Loading(list)
    }
}
