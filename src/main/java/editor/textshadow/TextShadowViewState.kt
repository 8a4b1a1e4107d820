/*
 * Models the shadow controller's screen state, which always has shadow offset, direction, blur and
 * alpha plus a colour list. ShadowStatePalette holds only the colours, while NonEmptyColorList
 * also keeps the colour query. The when in itemData needs no else branch because the class is
 * sealed.
 */
package editor.textshadow

import textcolor.TextColorItem

sealed class TextShadowViewState(
    open val shadowOffset: Float,
    open val shadowDirection: Float,
    open val shadowBlur: Float,
    open val shadowAlpha: Float,
) {

    /** The colours the state lists. */
    val itemData: List<TextColorItem>
        get() = when (this) {
            is ShadowStatePalette -> colors
            is NonEmptyColorList -> colors
        }

    data class ShadowStatePalette(
        override val shadowOffset: Float,
        override val shadowDirection: Float,
        override val shadowBlur: Float,
        override val shadowAlpha: Float,
        val colors: List<TextColorItem>
    ) : TextShadowViewState(shadowOffset, shadowDirection, shadowBlur, shadowAlpha)

    data class NonEmptyColorList(
        override val shadowOffset: Float,
        override val shadowDirection: Float,
        override val shadowBlur: Float,
        override val shadowAlpha: Float,
        val colorQuery: String,
        @JvmField val colors: List<TextColorItem>
    ) : TextShadowViewState(shadowOffset, shadowDirection, shadowBlur, shadowAlpha)
}
