package app.shapes

/**
 * Wraps the tapped shape item when it is posted to the view model.
 */
data class SelectedShapeItemLoadedEvent(
    val shapeListItemViewState: ShapeListItemViewState
)
