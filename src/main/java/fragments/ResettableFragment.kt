package fragments

/**
 * A top-level screen of the main activity (a bottom-navigation tab): when it comes back to the
 * front it is reset, and the main chrome (bottom navigation, create button) is shown with it.
 */
interface ResettableFragment {
    fun reset()
}
