package color.state

/**
 * Both states carry the stroke width, so either one can be drawn on its own.
 */
sealed class ColorViewState(open val imageStrokeWidth: Float) {
    data class ColorsViewStateList(
        override val imageStrokeWidth: Float,
        val imageStrokeColorItemViewStateList: List<StrokeListItem>
    ) :
        ColorViewState(imageStrokeWidth)

    data class SearchResultViewState(
        override val imageStrokeWidth: Float,
        val searchColorQuery: String,
        val searchedColorItemViewStateList: List<StrokeListItem>
    ) :
        ColorViewState(imageStrokeWidth)
}
