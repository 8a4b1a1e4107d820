package sg

/**
 * A gallery request from the background media page to the selection screen: Open asks for the
 * gallery picker, Idle is the value after it was handled.
 */
sealed class BackgroundState {
    object Idle : BackgroundState()
    object Open : BackgroundState()
}
