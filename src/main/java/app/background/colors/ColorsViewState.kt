/*
 * Sealed list states for the colors screen: either the full color list or the results for a search
 * query.
 */
package app.background.colors

sealed class ColorsViewState {
    data class ColorsViewStateList(
        val colorViewStateList: List<BackgroundColorItemViewState>
    ) : ColorsViewState()

    data class SearchResultViewState(
        val searchColorQuery: String,
        val searchedColorItemViewStateList: List<BackgroundColorItemViewState>
    ) : ColorsViewState()
}
