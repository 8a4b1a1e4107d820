/*
 * Groups the three events the filter code in this package passes on: Loading and InitialLoad from
 * filterMenuLoad, and ListDataChanged from filterItemSelected.
 */
package app.filter

/**
 * Change of the filter controller, each one carrying the whole view state.
 */
 sealed class FilterControllerEvent(open val filterControllerViewState: FilterControllerViewState) {

    /**
     * Reads the open property, so it returns the state that each data subclass overrides.
     */
    val viewState: FilterControllerViewState get() = filterControllerViewState

    data class Loading(override val filterControllerViewState: FilterControllerViewState) :
        FilterControllerEvent(filterControllerViewState)

    data class InitialLoad(override val filterControllerViewState: FilterControllerViewState) :
        FilterControllerEvent(filterControllerViewState)

    data class ListDataChanged(override val filterControllerViewState: FilterControllerViewState) :
        FilterControllerEvent(filterControllerViewState)
}
