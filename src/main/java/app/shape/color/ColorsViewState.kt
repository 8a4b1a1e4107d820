package app.shape.color

/**
 * View state, denote UI state published from ViewModel to view
 */
sealed class ColorsViewState {
  data class ColorsViewStateList(val colorItems: List<ColorListItem>) : ColorsViewState()
  /**
   * Keeps the query together with the items that match it.
   */
  data class SearchResultViewState(
      val searchColorQuery: String,
      @JvmField val searchedColorItems: List<ColorListItem>
  ) : ColorsViewState()
}
