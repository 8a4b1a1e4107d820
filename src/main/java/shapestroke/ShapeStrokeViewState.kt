/*
 * Describes what the stroke controller shows: either the full color list or the results of a hex
 * search with its query. Both cases carry the current stroke width.
 */
package shapestroke

import app.shape.color.ColorListItem

sealed class ShapeStrokeViewState(
    open val shapeStrokeWidth: Float
) {
    data class ColorsViewState(
        override val shapeStrokeWidth: Float,
        val colorItemViewStates: List<ColorListItem>
    ) : ShapeStrokeViewState(shapeStrokeWidth)

    data class SearchResultViewState(
        override val shapeStrokeWidth: Float,
        val searchColorQuery: String,
        @JvmField val searchedColorItemViewStates: List<ColorListItem>
    ) : ShapeStrokeViewState(shapeStrokeWidth)
}
