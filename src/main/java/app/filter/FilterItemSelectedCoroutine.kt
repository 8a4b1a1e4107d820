/*
 * Runs a filter item tap. When viewPro is false, a pro model only leads to a SelectFilter event.
 * Otherwise the tapped item becomes the only selected one, and its model loads in loadJob. A null
 * model passes through as is, a false color model is used directly, and a look-up model goes
 * through its download flows. Each loaded item replaces its entry in the current list, and a
 * ready, selected model is passed on as a FilterModelHolder.
 */
package app.filter

import app.filter.LutDownloadFlow as LookUpFilterDownloadFlow
import editor.callbacks.j
import androidx.lifecycle.viewModelScope
import app.flow.runSuspending
import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.base_model.EditorViewFilterModel
import com.bramerel.editor.feature_filters.FilterControllerViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Body of the coroutine started by FilterControllerViewModel.onFilterItemSelected.
 */
internal suspend fun FilterControllerViewModel.filterItemSelected(filterItemViewState: FilterItemViewState) {
    val viewPro = viewBinder.c()
    // In that case only selectionMutable receives the filterId, and the list is left unchanged.
    if (viewPro.not() && filterItemViewState.filterModel?.isPro == true) {
        selectionMutable.j(FilterEvent.SelectFilter(filterItemViewState.filterModel.filterId))
        return
    }

    val filterState = currentFilterList()
    // Matching by filterId deselects every other item. A tap on the no-filter cell selects the
    // items whose model is null, since null equals null.
    val filterItems = filterState.filterItemViewStateList.map { item ->
        item.copy(isSelected = item.filterModel?.filterId == filterItemViewState.filterModel?.filterId)
    }

    val filterModifiedState = filterState.copy(filterItemViewStateList = filterItems)

    viewStateMutable.j(
        FilterControllerEvent.ListDataChanged(filterModifiedState)
    )

    val viewState = filterItems.first { item ->
        item.filterModel?.filterId == filterItemViewState.filterModel?.filterId
    }
    // Cancelling the earlier load stops a slower earlier download from updating the list after a
    // newer tap.
    loadJob?.cancel(null)

    loadJob = viewModelScope.launch {
        val getConfig = filterConfig
        val filterModel = viewState.filterModel
        val filterModelLoadFlow: Flow<FilterItemViewState> = if (filterModel == null) {
            flowOf(viewState)
        } else {
            val filterModelFlow: Flow<EditorViewFilterModel> = when (filterModel) {
                is EditorViewFilterModel.FalseColorFilterModel -> flowOf(filterModel)
                is EditorViewFilterModel.LookUpFilterModel -> {
                    val flow = getConfig.fileDownloader.getDownloadFlow(filterModel.lutFileUrl, false)
                    val dynamicRangesFlow = LookUpFilterFlow(flow, filterModel)
                    LookUpFilterDownloadFlow(dynamicRangesFlow, getConfig)
                }
            }
            FilterItemFlow(filterModelFlow, viewState)
        }

        filterModelLoadFlow.runSuspending { filterItemViewState ->
            synchronized(this@filterItemSelected) {
                // The list is read again inside the lock, because other selections or emissions
                // may have replaced it while the download ran.
                val currentFilterList = currentFilterList()
                val filterIndex = currentFilterList.filterItemViewStateList.indexOfFirst { viewState ->
                    viewState.filterModel?.filterId == filterItemViewState.filterModel?.filterId
                }
                val filterItems = currentFilterList.filterItemViewStateList.toMutableList()
                filterItems[filterIndex] = filterItemViewState
                val filterState = currentFilterList.copy(filterItemViewStateList = filterItems)

                viewStateMutable.j(FilterControllerEvent.ListDataChanged(filterState))

                // A look-up model counts as ready only when lutFileDownloadState is Completed.
                // Other download states still update the list but never reach eventMutable.
                val filterModelFilter = when (filterItemViewState.filterModel) {
                    is EditorViewFilterModel.FalseColorFilterModel -> true
                    is EditorViewFilterModel.LookUpFilterModel -> filterItemViewState.filterModel.lutFileDownloadState is DownloadFileState.Completed
                    else -> true
                }
                if (filterModelFilter && filterItemViewState.isSelected) {
                    eventMutable.j(FilterModelHolder(filterItemViewState.filterModel))
                }
            }
        }
    }
}
