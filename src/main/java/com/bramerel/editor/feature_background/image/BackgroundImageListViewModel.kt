/*
 * Holds the state of a background image list: downloadStateMutable, also exposed as downloadState
 * (the same object), carries the list state; downloadResults carries single-item updates;
 * downloadJobs and pendingDownloads track work in progress.
 */
package com.bramerel.editor.feature_background.image

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.background.BackgroundImageLoader
import download2.DownloadFileRepository
import app.hilt.fragments.BackgroundImageItemViewState
import app.hilt.fragments.BackgroundImageListViewState
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap

class BackgroundImageListViewModel(
    val thumbnailRepository: BackgroundImageLoader,
    val downloadFileRepository: DownloadFileRepository,
) : ViewModel() {
    val downloadStateMutable: MutableLiveData<BackgroundImageListViewState> = MutableLiveData()
    val downloadState: MutableLiveData<BackgroundImageListViewState> = downloadStateMutable
    val downloadResults: MutableLiveData<BackgroundImageItemViewState> = MutableLiveData()
    /**
     * ConcurrentHashMap allows reads and writes from several threads without outside locking, with
     * each String key mapping to one Job.
     */
    val downloadJobs = ConcurrentHashMap<String, Job>()
    /**
     * Holds at most one nullable item, not a collection, and starts as null.
     */
    var pendingDownloads: BackgroundImageItemViewState? = null
}
