package app.filter

import com.bramerel.editor.feature_filters.FilterControllerView

/**
 * Click handler for the filter items of [view]: a click on the selected filter that supports
 * intensity updates the filter progress, any other click goes to the view's listener.
 */
internal class FilterItemSelectionHandler(
    private val view: FilterControllerView
) : (FilterItemViewState) -> Unit {

    /**
     * Only the already selected item, with a filter model that supports intensity, opens the
     * progress; everything else goes to the listener.
     */
    override fun invoke(item: FilterItemViewState) {
        if (item.isSelected && item.filterModel?.isIntensitySupported == true) {
            view.updateFilterProgress()
        } else {
            view.listener?.onFilterClicked(item)
        }
    }
}
