/*
 * Lists the frame overlays of one overlay type and turns a finished download of a tapped overlay
 * into the selection kept by the parent fragment's view model. Loading starts in onCreate and
 * fills the list view model's overlays, which the view observes to refill the adapter. A tap
 * cancels any running download for that frame id and starts a new one. Each change of the
 * selection redraws the list and, once the download is complete, publishes a FrameItem.Overlay.
 */
package app.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.frame.overlay.OverlayType
import app.databinding5.RecyclerFrameOverlaysBinding
import com.bramerel.editor.feature_frames.FrameSelectionViewModel
import com.bramerel.editor.feature_frames.overlay.FrameOverlayListViewModel
import kotlinx.coroutines.launch
import android.net.Uri
import app.frame.select.FrameItem
import download3.DownloadState
import java.io.File
import uicommon.PageFragment as FragmentMarker

class FrameOverlayListFragment : Hilt_FrameOverlayListFragment(), FragmentMarker {
    private val overlayListViewModel: FrameOverlayListViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so the frame picked here is visible to the parent and to
     * anything else that gets this view model from it.
     */
    val selectionViewModel: FrameSelectionViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    private val adapter = FrameOverlayAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val overlayType = arguments?.getSerializable("KEY_FRAME_OVERLAY_TYPE") as OverlayType

        with(overlayListViewModel) {
            // Runs in the view model's scope, so loading outlives configuration changes of this
            // fragment and stops only when the view model is cleared.
            viewModelScope.launch {
                val frameOverlays = getFrameOverlaysUseCase(overlayType)
                mutableOverlays.value = FrameOverlayListViewState(
                    frameOverlays.map { FrameOverlayItemViewState(it) }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binder = RecyclerFrameOverlaysBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binder = RecyclerFrameOverlaysBinding.bind(view)

        with(binder) {
            recyclerView.adapter = adapter
        }

        // Restart the download of the clicked frame, cancelling one still running
        adapter.onItemClick = {
            with(overlayListViewModel) {
                selectedOverlay = it
                val frameId = it.frameOverlayItemEntity.frameId
                // Tasks are keyed by frame id: tapping the same frame twice replaces its first
                // download, while taps on different frames run side by side.
                if (downloadTasks.containsKey(frameId)) {
                    downloadTasks[frameId]?.cancel()
                }
                downloadTasks[frameId] = viewModelScope.launch {
                    downloadItem(it)
                }
            }
        }

        with(overlayListViewModel) {
            overlays.observe(viewLifecycleOwner) {
                with(adapter) {
                    // Replaces the whole list without diffing, so every row is bound again on each
                    // emission.
                    itemViewStateList.clear()
                    itemViewStateList.addAll(it.items)
                    notifyDataSetChanged()
                }
            }
            mutableSelection.observe(viewLifecycleOwner) {
                with(adapter) {
                    notifyDataSetChanged()
                }
                // Once the overlay and all its masks are downloaded, the frame is picked.
                val state = it.overlayDownloadFileState
                // Any other state, including a null one, leaves the current selection as it is.
                if (state is DownloadState.Completed) {
                    val entity = it.frameOverlayItemEntity
                    // Each local Uri comes from the path the completed state reports for the same
                    // url, so the local mask Uris keep the order of frameOverlayMaskUrls.
                    selectionViewModel.mutableState.value = FrameItem.Overlay(
                        entity.frameId,
                        entity.frameOverlayUrl,
                        entity.frameOverlayMaskUrls,
                        Uri.fromFile(File(state.findFilePath(entity.frameOverlayUrl))),
                        entity.frameOverlayMaskUrls.map { url -> Uri.fromFile(File(state.findFilePath(url))) },
                        Uri.parse("android.resource://com.bramerel.editor.evtenex/2131230978")
                    )
                }
            }
        }


    }

    companion object
}
