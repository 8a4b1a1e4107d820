/*
 * Holds the LiveData for the filter controller: viewStateMutable carries FilterControllerEvent,
 * eventMutable carries FilterModelHolder, and selectionMutable carries FilterEvent. Each *LiveData
 * property is the same object as its mutable counterpart. The four constructor values are kept as
 * public properties, and loadJob can hold a single Job.
 */
package com.bramerel.editor.feature_filters

import androidx.appcompat.widget.l_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import download.LutDownloader as FilterConfig
import app.filter.FilterControllerEvent
import app.filter.FilterEvent
import app.filter.FilterModelHolder
import app.filters.FiltersDataLoader
import app.imageloader.BitmapUtils
import kotlinx.coroutines.Job

class FilterControllerViewModel(
    val filterRepository: FiltersDataLoader,
    val filterDataSource: BitmapUtils,
    val filterConfig: FilterConfig,
    val viewBinder: l_2
) : ViewModel() {
    val viewStateMutable: MutableLiveData<FilterControllerEvent> = MutableLiveData()
    val viewStateLiveData: MutableLiveData<FilterControllerEvent> = viewStateMutable
    val eventMutable: MutableLiveData<FilterModelHolder> = MutableLiveData()
    val eventLiveData: MutableLiveData<FilterModelHolder> = eventMutable
    /**
     * Starts as ClearFilter, so an observer gets a value at once, while the other two LiveData
     * start empty.
     */
    val selectionMutable =
        MutableLiveData<FilterEvent>(FilterEvent.ClearFilter)
    val selectionLiveData: MutableLiveData<FilterEvent> = selectionMutable
    var loadJob: Job? = null

    /**
     * Throws NullPointerException before any event is posted; after that, it returns the viewState
     * of whatever event is current, Loading included.
     */
    fun currentFilterList() = viewStateMutable.value!!.viewState
}
