/*
 * Eight gradient direction constants, listed in a fixed declaration order.
 */
package gradient

enum class GradientDirection {
    TL_BR, TOP_BOTTOM, TR_BL, RIGHT_LEFT, BR_TL, BOTTOM_TOP, BL_TR, LEFT_RIGHT;
}
