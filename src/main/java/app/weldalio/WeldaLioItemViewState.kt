/*
 * View state for one card, holding an Int passed to the binding.
 */
package app.weldalio

data class WeldaLioItemViewState(
    @JvmField val weldaLioRes: Int
)
