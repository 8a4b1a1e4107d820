package app.layout

/**
 * Centre of a scaled length placed at an offset: length * scale / divisor + offset. With divisor
 * 2 this is the screen centre of a side of `length` units drawn at `scale` from `offset`.
 */
object LayoutMath {

    @JvmStatic
    fun center(length: Float, scale: Float, divisor: Float, offset: Float): Float =
        length * scale / divisor + offset

    @JvmStatic
    fun centerOffset(length: Float, scale: Float, divisor: Float, offset: Float): Float =
        center(length, scale, divisor, offset)

    @JvmStatic
    fun getCenterWithMargin(length: Float, scale: Float, divisor: Float, offset: Float): Float =
        center(length, scale, divisor, offset)

    @JvmStatic
    fun pivot(length: Float, scale: Float, divisor: Float, offset: Float): Float =
        center(length, scale, divisor, offset)
}
