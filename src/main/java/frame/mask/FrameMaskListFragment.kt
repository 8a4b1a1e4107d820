/*
 * Shows one group of frame masks and turns a tapped mask into the selected frame of the parent
 * screen. On creation it reads the group from the arguments and loads its masks into the list view
 * model, whose list state the view observes to refill the adapter. A tap records the selected item
 * and starts a download tracked by mask URL, and when the selection state reports a completed
 * download it publishes a mask frame to the selection view model shared with the parent fragment.
 */
package frame.mask

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.databinding5.RecyclerFrameMasksBinding
import app.frame.select.FrameItem
import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.feature_frames.FrameSelectionViewModel
import com.bramerel.editor.feature_frames.mask.FrameMaskListViewModel
import dagger.hilt.android.AndroidEntryPoint
import framemask.FrameMaskGroup
import kotlinx.coroutines.launch
import uicommon.PageFragment
import java.io.File

@AndroidEntryPoint
class FrameMaskListFragment : Hilt_FrameMaskListFragment(), PageFragment {
    val frameMaskListViewModel: FrameMaskListViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so every page hosted there shares one selection state; this
     * fragment must live inside a parent fragment.
     */
    val frameSelectionViewModel: FrameSelectionViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val frameMaskListAdapter = FrameMaskListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the argument is missing or is not a FrameMaskGroup, so the fragment
        // must be created with this key set.
        val frameMaskType = arguments?.getSerializable(KEY_FRAME_MASK_TYPE) as FrameMaskGroup
        val viewModel = frameMaskListViewModel
        // Each onCreate, including one after recreation, starts a new load, and its result
        // replaces the whole list state.
        viewModel.viewModelScope.launch {
            val frameMaskItemEntities = viewModel.frameRepository.loadFrameMasks(frameMaskType)
            viewModel.mutableFrames.value =
                FrameMaskListViewState(frameMaskItemEntities.map { FrameMaskItemViewState(it) }.toMutableList())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<RecyclerFrameMasksBinding>(layoutInflater, R.layout.fragment_frame_mask_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the root inflated in onCreateView; the non-null assertion fails if that view is
        // not a data binding layout root.
        val binding = DataBindingUtil.bind<RecyclerFrameMasksBinding>(view)!!
        binding.recyclerView.adapter = frameMaskListAdapter
        // Set before the list observer delivers items, so the holders created for those items
        // capture this callback.
        frameMaskListAdapter.onItemClick = { item ->
            val viewModel = frameMaskListViewModel
            viewModel.selectedFrame = item
            val frameMaskUrl = item.frameMaskItemEntity.ixmeRixUrl
            // A running download of the same mask is cancelled before a new one starts
            if (viewModel.downloadTasks.containsKey(frameMaskUrl)) {
                viewModel.downloadTasks[frameMaskUrl]?.cancel()
            }
            viewModel.downloadTasks[frameMaskUrl] =
                viewModel.viewModelScope.launch { viewModel.selectFrameMaskItem(frameMaskUrl, item) }
        }
        // Each new state replaces the adapter's list wholesale and redraws every row.
        frameMaskListViewModel.frames.observe(viewLifecycleOwner) { viewState ->
            frameMaskListAdapter.itemViewStateList.clear()
            frameMaskListAdapter.itemViewStateList.addAll(viewState.frameMaskItemViewState)
            frameMaskListAdapter.notifyDataSetChanged()
        }
        // Only a finished download picks the frame: its file becomes a file Uri, with the frame
        // placeholder drawable as the sample image.
        frameMaskListViewModel.mutableSelection.observe(viewLifecycleOwner) { state ->
            val downloadState = state.maskDownloadFileState
            if (downloadState is DownloadFileState.Completed) {
                frameSelectionViewModel.mutableState.value = FrameItem.Mask(
                    state.frameMaskItemEntity.frameId,
                    state.frameMaskItemEntity.ixmeRixUrl,
                    Uri.fromFile(File(downloadState.filePath)),
                    Uri.parse("android.resource://com.bramerel.editor.evtenex/2131230978")
                )
            }
        }
    }

    companion object {
        /**
         * Argument key under which the mask group is read in onCreate.
         */
        private const val KEY_FRAME_MASK_TYPE = "KEY_FRAME_MASK_TYPE"
    }
}
