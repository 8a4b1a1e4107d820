package editor.textshadow

import textcolor.TextColorItem

/**
 * Every state carries the four shadow values alongside its color list.
 */
sealed class TextShadowViewState(
    open val shadowOffset: Float,
    open val shadowDirection: Float,
    open val shadowBlur: Float,
    open val shadowAlpha: Float,
) {

    data class ColorsViewStateList(
        override val shadowOffset: Float,
        override val shadowDirection: Float,
        override val shadowBlur: Float,
        override val shadowAlpha: Float,
        val textShadowColorItemViewStateList: List<TextColorItem>
    ) : TextShadowViewState(shadowOffset, shadowDirection, shadowBlur, shadowAlpha)

    /**
     * The search state also keeps the query that produced its result list.
     */
    data class SearchResultViewState(
        override val shadowOffset: Float,
        override val shadowDirection: Float,
        override val shadowBlur: Float,
        override val shadowAlpha: Float,
        val searchColorQuery: String,
        val searchedColorItemViewStateList: List<TextColorItem>
    ) : TextShadowViewState(shadowOffset, shadowDirection, shadowBlur, shadowAlpha)
}
