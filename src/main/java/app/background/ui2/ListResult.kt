package app.background.ui2

/**
 * Both states carry a list, so items can be shown while loading.
 */
sealed class ListResult(open val list: List<BackgroundMediaItem>) {

    data class Success(override val list: List<BackgroundMediaItem>) : ListResult(list)

    data class Loading(override val list: List<BackgroundMediaItem>) : ListResult(list)

}
