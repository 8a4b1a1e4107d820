package app.filter

import editor.callbacks.j
import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.feature_filters.FilterControllerViewModel

/**
 * Body of the coroutine started by FilterControllerViewModel.onFilterMenuSelected.
 *
 *   1) Derive the filterId of the filter currently applied to [editorItemData].
 *   2) Emit FilterControllerEvent.Loading with an empty view state.
 *   3) Load the filter groups.
 *   4) Build the flattened filter item list: the first item is the cell without a filter,
 *      then every group's items in order.
 *   5) Build the group index list: it starts at [0], each further entry is the last entry
 *      plus the item count of the previous group.
 *   6) Build the group tabs from the groups.
 *   7) If nothing is selected, select the cell without a filter.
 *   8) Emit FilterControllerEvent.InitialLoad with the new view state.
 */
internal suspend fun FilterControllerViewModel.filterMenuLoad(editorItemData: EditorViewItemData) {
    // Only image and media image backgrounds, frames and image items carry a filter; any other
    // item starts with no filterId.
    val selectedFilterModelId: String? = when (editorItemData) {
        is EditorViewItemData.EditorViewBackgroundItemData -> when (val bg = editorItemData.editorViewBackgroundModel) {
            is EditorViewBackgroundModel.Image -> bg.filterModel?.filterId
            is EditorViewBackgroundModel.MediaImage -> bg.filterModel?.filterId
            else -> null
        }

        is EditorViewItemData.EditorViewFrameItemData -> editorItemData.filterModel?.filterId
        is EditorViewItemData.EditorViewImageItemData -> editorItemData.filterModel?.filterId
        else -> null
    }

    // The empty state goes out before getFilters runs, so the list stays empty while the groups
    // load.
    viewStateMutable.j(
        FilterControllerEvent.Loading(
            FilterControllerViewState(emptyList(), emptyList(), emptyList())
        )
    )

    val groups = filterRepository.getFilters()
    val viewPro = viewBinder.c()

    val filterItems = arrayListOf<FilterItemViewState>().apply {
        add(
            FilterItemViewState(
                filterModel = null,
                previewFilePath = null,
                filterGroupColorHexCode = "#000000",
                filterGroupTextColorHexCode = "#FFFFFF",
                isSelected = false,
                isUserPro = viewPro
            )
        )
    }

    // Entries count group items only, not the cell without a filter at position 0. Groups of 3, 5
    // and 2 items give [0, 3, 8].
    val groupIndexes = arrayListOf(0)
    val filterGroupTabs = arrayListOf<FilterGroupTabViewState>()

    groups.forEachIndexed { index, filterGroupEntity ->
        if (index > 0) {
            val previousItemCount = groups[index - 1].filterItems.size
            groupIndexes.add(groupIndexes.last() + previousItemCount)
        }
        filterGroupTabs.add(
            FilterGroupTabViewState(
                groupId = filterGroupEntity.filterGroupId,
                groupName = filterGroupEntity.filterGroupName
            )
        )

        // toFilterModel may give null; such an item keeps a null filterModel, like the cell
        // without a filter.
        val filterModels = filterGroupEntity.filterItems.map { filterItemEntity ->
            filterDataSource.toFilterModel(filterItemEntity)
        }

        filterModels.forEach { filterItemModel ->
            filterItems.add(
                FilterItemViewState(
                    filterModel = filterItemModel,
                    previewFilePath = filterItemModel?.filterPreviewUrl,
                    filterGroupColorHexCode = filterGroupEntity.filterGroupColorHexCode,
                    filterGroupTextColorHexCode = filterGroupEntity.filterGroupTextColorHexCode,
                    isSelected = filterItemModel != null && filterItemModel.filterId == selectedFilterModelId,
                    isUserPro = viewPro
                )
            )
        }
    }

    // When nothing matched, the cell without a filter is selected; first cannot fail because that
    // cell is always added at position 0.
    if (filterItems.none { it.isSelected }) {
        filterItems.first { it.filterModel == null }.isSelected = true
    }

    viewStateMutable.j(
        FilterControllerEvent.InitialLoad(
            FilterControllerViewState(filterGroupTabs, filterItems, groupIndexes)
        )
    )
}
