/*
 * Holds the UI state for a list of frame overlays and hands its loading and downloading work to
 * shared code. The list and selection LiveData follow the same backing-field pattern as the other
 * list ViewModels. Both suspend methods add no logic of their own, so callers must invoke them
 * from a coroutine.
 */
package com.bramerel.editor.feature_frames.overlay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.hilt.FrameOverlayItemViewState
import app.hilt.FrameOverlayListViewState
import app.hilt.onItemSelectedCoroutine
import app.frame.overlay.OverlayType
import app.frame.overlay.FrameOverlayDataLoader
import app.runtime.EditorHelper
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap

class FrameOverlayListViewModel(
  private val frameOverlayDataLoader: FrameOverlayDataLoader,
  val downloadRepository: EditorHelper,
) : ViewModel() {

  val mutableOverlays = MutableLiveData<FrameOverlayListViewState>()
  /**
   * A read-only view of mutableOverlays, so observers cannot push values into it.
   */
  val overlays: LiveData<FrameOverlayListViewState> = mutableOverlays

  val mutableSelection = MutableLiveData<FrameOverlayItemViewState>()

  /**
   * Stays null until a selection is assigned, so readers must handle the empty case.
   */
  var selectedOverlay: FrameOverlayItemViewState? = null

  /**
   * Holds one Job per String key in a concurrent map, so jobs can be registered and removed from
   * different threads.
   */
  val downloadTasks = ConcurrentHashMap<String, Job>()

  /** The frame overlays of one type, from the loader. */
  suspend fun getFrameOverlaysUseCase(type: OverlayType) = frameOverlayDataLoader.loadFrameOverlays(type)

  /** Downloads the overlay and its masks, updating the item's state as they arrive. */
  suspend fun downloadItem(item: FrameOverlayItemViewState) = onItemSelectedCoroutine(item)
}
