package ui

/**
 * What the welcome page shows: its kind drives the start button, the spinner and the navigation.
 */
class WelcomeUiState(
    @JvmField val pageKind: WelcomePageKind
) {
    val kind: WelcomePageKind
        get() = pageKind
}

sealed class WelcomePageKind {
    object Default : WelcomePageKind()

    /** Signing in; the start button is disabled. */
    object Loading : WelcomePageKind()

    /** Signed in; the paywall opens next. */
    object Success : WelcomePageKind()

    /** Already past the welcome page; the main screen opens. */
    object Navigate : WelcomePageKind()

    data class Failed(val error: Throwable) : WelcomePageKind()
}
