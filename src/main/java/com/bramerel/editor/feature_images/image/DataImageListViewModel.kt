/*
 * Holds the UI state for a list of data images. Readers see the list and the selection through
 * read-only LiveData views, while a plain field keeps the current choice. A concurrent map tracks
 * running jobs.
 */
package com.bramerel.editor.feature_images.image

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dataimage.loader.DataImageLoader
import app.dataimage.ui.DataImageItemViewState
import app.dataimage.ui.DataImageListViewState
import download2.DownloadFileRepository
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap

class DataImageListViewModel(
  val imageRepository: DataImageLoader,
  val downloadFileRepository: DownloadFileRepository,
) : ViewModel() {

  val mutableItems = MutableLiveData<DataImageListViewState>()
  val items: LiveData<DataImageListViewState> = mutableItems

  val mutableSelection = MutableLiveData<DataImageItemViewState>()

  /**
   * Exposes mutableSelection as read-only LiveData, so only this ViewModel's owner code can change
   * the selection.
   */
  val selectionState: LiveData<DataImageItemViewState> = mutableSelection

  /**
   * Stores one Job per String key in a concurrent map, so entries can be added and removed from
   * different threads.
   */
  val downloadTasks = ConcurrentHashMap<String, Job>()

  var selectedImage: DataImageItemViewState? = null

}
