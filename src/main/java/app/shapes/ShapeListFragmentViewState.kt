/*
 * View state holding the items shown by the shape list.
 */
package app.shapes

data class ShapeListFragmentViewState(
    val shapeViewStateList: List<ShapeListItemViewState>
)
