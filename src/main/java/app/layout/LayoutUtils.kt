package app.layout

/**
 * Offsets that centre one length inside another.
 */
object LayoutUtils {

    /** Offset of a `content` length drawn at `scale` centred in `container`, divisor 2 for centre. */
    @JvmStatic
    fun centerOffset(content: Float, scale: Float, container: Float, divisor: Float): Float =
        (container - content * scale) / divisor

    /** Start of a `length` centred on the middle of `container`. */
    @JvmStatic
    fun centeredStart(length: Float, lengthDivisor: Float, container: Float, containerDivisor: Float): Float =
        container / containerDivisor - length / lengthDivisor
}
