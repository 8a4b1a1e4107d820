/*
 * Downloads a selected frame overlay with its mask files and writes their combined progress back
 * into the view model's overlay list and selection. Each URL becomes a download flow. The flows
 * are merged with the coroutines library's internal combine, which the file-level suppression
 * makes callable. Each merged DownloadState is applied under a lock on the view model, and the
 * function suspends while this runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.hilt

import com.bramerel.editor.feature_frames.overlay.FrameOverlayListViewModel
import download2.DownloadFileRepository
import download3.combineDownloadStates
import download3.DownloadState
import download3.FileArrayFactory
import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

suspend fun FrameOverlayListViewModel.`onItemSelectedCoroutine`(item: FrameOverlayItemViewState) {
  val viewModel = this
  val overlayItem = item
// The overlay URL comes first and the mask URLs follow, so the flows and the states passed to the
// transform keep that order.
val urls = ArrayList<String>()
        urls.add(overlayItem.frameOverlayItemEntity.frameOverlayUrl)
        urls.addAll(overlayItem.frameOverlayItemEntity.frameOverlayMaskUrls)

        // Download the frame overlay and its mask files
        val downloadRepository = viewModel.downloadRepository
        val flows = urls.map<String, Flow<DownloadFileState?>> { url ->
            (downloadRepository.target as DownloadFileRepository).getDownloadFlow(url, null)
        }.toTypedArray()
        // Collects the combined download state of all files into the collector below
        object : FlowCollector<DownloadState> {
                override suspend fun emit(value: DownloadState) {
                    // Locking on the view model stops overlapping emissions from interleaving this
                    // read-modify-write of the list.
                    synchronized(viewModel) {
                        val currentState = viewModel.mutableOverlays.value
                        // Throws if the list state is null. The new wrapper holds the same list
                        // and item objects, so the assignment below changes the shared item in
                        // place.
                        val newState = FrameOverlayListViewState(currentState!!.frameOverlayItemViewState)
                        // The item is looked up by frame id; a frame missing from a reloaded list
                        // is skipped.
                        val index = newState.frameOverlayItemViewState.indexOfFirst {
                            it.frameOverlayItemEntity.frameId == overlayItem.frameOverlayItemEntity.frameId
                        }
                        // This returns from emit only, so the update is dropped.
                        if (index < 0) return
                        newState.frameOverlayItemViewState[index].overlayDownloadFileState = value
                        viewModel.mutableOverlays.value = newState

                        // If the updated item is the current selection,
                        // publish its updated state as the selection.
                        val selectedFrameId = viewModel.selectedOverlay?.frameOverlayItemEntity?.frameId
                        // A selection with frame id 5 and this item's frame id 5 republish the
                        // item; a selection of 6 is left as it is.
                        if (selectedFrameId == overlayItem.frameOverlayItemEntity.frameId) {
                            val updatedItem = newState.frameOverlayItemViewState.firstOrNull { it.frameOverlayItemEntity.frameId == selectedFrameId }
                            if (updatedItem != null) {
                                viewModel.mutableSelection.value = updatedItem
                            }
                        }
                    }
                }
            }.combineInternal(
            flows = flows,
            arrayFactory = FileArrayFactory(flows),
            transform = { combineDownloadStates(it.requireNoNulls()) }
        )
}
