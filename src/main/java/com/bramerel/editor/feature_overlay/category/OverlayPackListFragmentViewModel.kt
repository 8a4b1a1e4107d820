/*
 * Holds the observable state of the overlay pack list screen: a mutable view-state LiveData that
 * is exposed again as read-only LiveData, a selection held both as LiveData and as a plain field,
 * and a map of jobs keyed by string.
 */
package com.bramerel.editor.feature_overlay.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import download2.DownloadFileRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import overlaydataloader.OverlayDataLoader
import overlaypacklist.OverlayItemViewState
import overlaypacklist.OverlayPackListFragmentViewState

class OverlayPackListFragmentViewModel(
    val overlayPackRepository: OverlayDataLoader,
    val downloadFileRepository: DownloadFileRepository
): ViewModel() {
    val mutableViewState = MutableLiveData<OverlayPackListFragmentViewState>()
    /**
     * Same object as mutableViewState, typed as LiveData so observers cannot post values through
     * this reference.
     */
    val viewState: LiveData<OverlayPackListFragmentViewState> = mutableViewState
    val mutableSelection = MutableLiveData<OverlayItemViewState>()
    /**
     * A plain field, so changing it notifies no observer, unlike mutableSelection.
     */
    var selectedItem: OverlayItemViewState? = null
    /**
     * Concurrent map, so several threads can add or remove entries; putting an existing key again
     * replaces its Job.
     */
    val downloadJobs = ConcurrentHashMap<String, Job>()
}
