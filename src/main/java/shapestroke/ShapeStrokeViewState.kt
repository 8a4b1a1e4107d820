package shapestroke

import app.shape.color.ColorListItem

/**
 * Both states carry the stroke width alongside their color list.
 */
sealed class ShapeStrokeViewState(
    open val shapeStrokeWidth: Float
) {
    data class ColorsViewStateList(
        override val shapeStrokeWidth: Float,
        val shapeColorItemViewStateList: List<ColorListItem>
    ) : ShapeStrokeViewState(shapeStrokeWidth)

    /**
     * Keeps the query together with the colors found for it.
     */
    data class SearchResultViewState(
        override val shapeStrokeWidth: Float,
        val searchColorQuery: String,
        val searchedColorItemViewStateList: List<ColorListItem>
    ) : ShapeStrokeViewState(shapeStrokeWidth)
}
