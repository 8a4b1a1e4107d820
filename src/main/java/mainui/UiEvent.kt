package mainui

/**
 * One-shot events of the main screen, posted on MainViewModel.uiEvent and set back to Handled
 * once acted on.
 */
sealed class UiEvent {
    /** A blank project of this size was asked for (create-project screen). */
    class NewProjectRequested(@JvmField val width: Float, @JvmField val height: Float) : UiEvent()

    object Handled : UiEvent()
}
