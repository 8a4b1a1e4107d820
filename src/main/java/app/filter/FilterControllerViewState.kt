package app.filter

/**
 * State of the filter controller: the group tabs, the filter items and the index list of the groups.
 */
 data class FilterControllerViewState(
    val filterGroupTabViewStateList: List<FilterGroupTabViewState>,
    val filterItemViewStateList: List<FilterItemViewState>,
    val filterGroupIndexList: List<Int>
) {
    // The names the filter panel reads
    val filterItems get() = filterItemViewStateList
    val filterGroupTabs get() = filterGroupTabViewStateList
    val groupIndexes get() = filterGroupIndexList
}
