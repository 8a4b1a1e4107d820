package app.shape.color

/**
 * View state, denote UI state published from ViewModel to view
 */
sealed class ColorsViewState {
  data class ColorsViewStateList(val shapeColorItemViewStateList: List<ColorListItem>) : ColorsViewState()
  /**
   * Keeps the query together with the items that match it.
   */
  data class SearchResultViewState(
      val searchColorQuery: String,
      val searchedColorItemViewStateList: List<ColorListItem>
  ) : ColorsViewState()
}
