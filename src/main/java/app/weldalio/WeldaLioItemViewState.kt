package app.weldalio

/**
 * State for one welcome cover card, bound whole through setItem.
 */
data class WeldaLioItemViewState(
    val weldaLioRes: Int
)
