package app.ui.base

sealed class ProjectSizeEvent {
    /** A blank project of this size was asked for. */
    data class SizeSelected(val width: Float, val height: Float) : ProjectSizeEvent()
}
