/*
 * Stroke controller view states, each holding the stroke width: one holds a color query and its
 * search results, the other the color list built for the stroke menu.
 */
package app.editor.textstroke

import textcolor.TextColorItem

sealed class TextStrokeViewState(open val strokeWidth: Float) {

    data class SearchResultViewState(
        override val strokeWidth: Float,
        val searchColorQuery: String,
        @JvmField val searchedColorItemViewStateList: List<TextColorItem>
    ) : TextStrokeViewState(strokeWidth)

    data class ColorsViewState(
        override val strokeWidth: Float,
        val textStrokeColorItemViewStateList: List<TextColorItem>,
    ) : TextStrokeViewState(strokeWidth)
}
