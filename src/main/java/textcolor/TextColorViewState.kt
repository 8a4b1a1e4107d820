package textcolor

sealed class TextColorViewState {
    /**
     * Full grouped list.
     */
    data class ColorsViewStateList(val textColorItemViewStateList: List<TextColorItem>) : TextColorViewState()
    /**
     * Results for searchColorQuery.
     */
    data class SearchResultViewState(val searchColorQuery: String, val searchedColorItemViewStateList: List<TextColorItem>) :
        TextColorViewState()
}
