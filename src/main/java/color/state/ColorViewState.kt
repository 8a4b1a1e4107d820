/*
 * Holds the stroke panel's two view states, each with a stroke width: the full stroke colour item
 * list, or the items matching a search query, also exposed under other names.
 */
package color.state

sealed class ColorViewState(open val imageStrokeWidth: Float) {

    /**
     * Reads the subclass's imageStrokeWidth, since both data classes override it.
     */
    val strokeWidth: Float get() = imageStrokeWidth
    data class ColorsViewStateList(
        override val imageStrokeWidth: Float,
        val imageStrokeColorItemViewStateList: List<StrokeListItem>
    ) :
        ColorViewState(imageStrokeWidth)

    data class SearchResultViewState(
        override val imageStrokeWidth: Float,
        val searchColorQuery: String,
        @JvmField val searchedColorItemViewStates: List<StrokeListItem>
    ) :
        ColorViewState(imageStrokeWidth)
}

// The names the image stroke panel and its listener read
val ColorViewState.ColorsViewStateList.colorItemViewStates get() = imageStrokeColorItemViewStateList
val ColorViewState.SearchResultViewState.searchedColorItemViewStateList get() = searchedColorItemViewStates
