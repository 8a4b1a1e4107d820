package fragments

/**
 * A top-level screen of the main activity (a bottom-navigation tab): when it comes back to the
 * front it is reset, and the main chrome (bottom navigation, create button) is shown with it. A
 * tab with nothing to reset keeps the empty default.
 */
interface ResettableFragment {
    fun reset() {}
}
