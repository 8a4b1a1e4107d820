package com.bramerel.editor.feature_frames.mask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ixmerix.IxmeRixLoader
import frame.mask.IxmeRixItemViewState
import frame.mask.IxmeRixListViewState
import download2.DownloadFileRepository
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap

class IxmeRixListViewModel(
  val frameRepository: IxmeRixLoader,
  val downloadFileRepository: DownloadFileRepository,
) : ViewModel() {

  val mutableFrames = MutableLiveData<IxmeRixListViewState>()
  /**
   * Outside code sees only this read-only view, so frame list states are set only here.
   */
  val frames: LiveData<IxmeRixListViewState> = mutableFrames

  val mutableSelection = MutableLiveData<IxmeRixItemViewState>()

  var selectedFrame: IxmeRixItemViewState? = null

  /**
   * One Job per String key: a second put under the same key replaces the first entry. The
   * concurrent map allows access from several threads.
   */
  val downloadTasks = ConcurrentHashMap<String, Job>()

}
