package app.color.selection

/** What the shape stroke panel changed: reset on close, or a new stroke width. */
sealed class StrokeEvent {
    object Reset : StrokeEvent()

    data class StrokeWidthChanged(val width: Float) : StrokeEvent()
}
