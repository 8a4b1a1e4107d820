package app.exit.dialog

/**
 * What the save-and-exit sheet is doing, and where the editor goes next. Idle until the user picks
 * an action; Save(done = false) while the project is written, then NavigateToEditor(inclusive =
 * true) leaves the editor. Empty also leaves it; Dismissed and a non-inclusive NavigateToEditor
 * stay.
 */
sealed class NavigationEvent {
    object Idle : NavigationEvent()
    object Exit : NavigationEvent()
    object SaveAndExit : NavigationEvent()
    data class Save(@JvmField val done: Boolean) : NavigationEvent()
    object Empty : NavigationEvent()
    data class NavigateToEditor(val inclusive: Boolean) : NavigationEvent()
    object Dismissed : NavigationEvent()
}
