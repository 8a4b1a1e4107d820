/*
 * States the colour panel can show: the full colour list, or search results together with their
 * query.
 */
package textcolor

sealed class TextColorViewState {
    data class ColorsViewStateList(@JvmField val items: List<TextColorItem>) : TextColorViewState()
    data class SearchResultViewState(val searchColorQuery: String, val searchResult: List<TextColorItem>) :
        TextColorViewState() {
        /**
         * Exposes searchResult under the name items, as ColorsViewStateList does.
         */
        @JvmField val items = searchResult
    }
}
