/*
 * Event carrying the shape list item the user selected.
 */
package app.shapes

data class SelectedShapeItemLoadedEvent(
    @JvmField val shapeListItemViewState: ShapeListItemViewState
)
