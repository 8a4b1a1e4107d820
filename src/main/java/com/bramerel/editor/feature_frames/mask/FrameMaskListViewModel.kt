/*
 * Holds the UI state for a list of frame masks: a list state that outsiders read through the
 * read-only frames view, a selection held both as LiveData and as a plain nullable field, and a
 * map of running jobs.
 */
package com.bramerel.editor.feature_frames.mask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import framemask.FrameMaskLoader
import frame.mask.FrameMaskItemViewState
import frame.mask.FrameMaskListViewState
import download2.DownloadFileRepository
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap

class FrameMaskListViewModel(
  val frameRepository: FrameMaskLoader,
  val downloadFileRepository: DownloadFileRepository,
) : ViewModel() {

  val mutableFrames = MutableLiveData<FrameMaskListViewState>()
  val frames: LiveData<FrameMaskListViewState> = mutableFrames

  val mutableSelection = MutableLiveData<FrameMaskItemViewState>()

  var selectedFrame: FrameMaskItemViewState? = null

  /**
   * Holds one Job per String key; the concurrent map allows entries to be added or removed from
   * different threads without extra locking.
   */
  val downloadTasks = ConcurrentHashMap<String, Job>()

}
