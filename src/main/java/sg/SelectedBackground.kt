package sg

/**
 * A camera request from the background media page to the selection screen: Open asks for the
 * camera, None is the idle value after it was handled.
 */
sealed class SelectedBackground {
    object None : SelectedBackground()
    object Open : SelectedBackground()
}
