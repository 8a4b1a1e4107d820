package utils

import dev.chrisbanes.insetter.windowInsetTypesOf

/**
 * Window inset type masks for Insetter. [mask] is the default-argument mask of
 * [windowInsetTypesOf]: a cleared bit 1 takes [navigationBars], a cleared bit 2 takes
 * [statusBars]; every other type keeps its default (off). 253 = navigation bars, 251 = status bars.
 */
object LongComparisons {

    @JvmStatic
    fun insetTypes(navigationBars: Boolean, statusBars: Boolean, mask: Int): Int =
        windowInsetTypesOf(
            navigationBars = mask and 2 == 0 && navigationBars,
            statusBars = mask and 4 == 0 && statusBars
        )

    /** The names other callers use for [insetTypes]. */
    @JvmStatic
    fun insetTypesOf(navigationBars: Boolean, statusBars: Boolean, mask: Int): Int =
        insetTypes(navigationBars, statusBars, mask)

    @JvmStatic
    fun insetTypeMask(navigationBars: Boolean, statusBars: Boolean, mask: Int): Int =
        insetTypes(navigationBars, statusBars, mask)

    @JvmStatic
    fun typesOf(navigationBars: Boolean, statusBars: Boolean, mask: Int): Int =
        insetTypes(navigationBars, statusBars, mask)

    @JvmStatic
    fun windowInsetTypes(navigationBars: Boolean, statusBars: Boolean, mask: Int): Int =
        insetTypes(navigationBars, statusBars, mask)
}
