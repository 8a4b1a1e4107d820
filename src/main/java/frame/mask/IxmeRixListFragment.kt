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
import com.bramerel.editor.feature_frames.mask.IxmeRixListViewModel
import dagger.hilt.android.AndroidEntryPoint
import ixmerix.IxmeRixGroup
import kotlinx.coroutines.launch
import uicommon.PageFragment
import java.io.File

@AndroidEntryPoint
class IxmeRixListFragment : Hilt_IxmeRixListFragment(), PageFragment {
    val ixmeRixListViewModel: IxmeRixListViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so every mask list under that parent shares the same
     * selection state.
     */
    val frameSelectionViewModel: FrameSelectionViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val ixmeRixListAdapter = IxmeRixListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mask type argument is required; if it is missing, the cast throws and the fragment
        // fails to start.
        val ixmeRixType = arguments?.getSerializable(KEY_FRAME_MASK_TYPE) as IxmeRixGroup
        val viewModel = ixmeRixListViewModel
        // Runs in the ViewModel scope, so the load outlives the view, but a recreated fragment
        // starts another load.
        viewModel.viewModelScope.launch {
            val ixmeRixItemEntities = viewModel.frameRepository.loadFrameMasks(ixmeRixType)
            viewModel.mutableFrames.value =
                IxmeRixListViewState(ixmeRixItemEntities.map { IxmeRixItemViewState(it) }.toMutableList())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<RecyclerFrameMasksBinding>(layoutInflater, R.layout.fragment_frame_mask_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.bind<RecyclerFrameMasksBinding>(view)!!
        binding.recyclerView.adapter = ixmeRixListAdapter
        // Records the selection, then starts a download kept in downloadJobs under the mask URL.
        ixmeRixListAdapter.onItemClick = { item ->
            val viewModel = ixmeRixListViewModel
            viewModel.selectedFrame = item
            val ixmeRixUrl = item.ixmeRixItemEntity.ixmeRixUrl
            // A running download of the same mask is cancelled before a new one starts
            if (viewModel.downloadTasks.containsKey(ixmeRixUrl)) {
                viewModel.downloadTasks[ixmeRixUrl]?.cancel()
            }
            viewModel.downloadTasks[ixmeRixUrl] =
                viewModel.viewModelScope.launch { viewModel.selectIxmeRixItem(ixmeRixUrl, item) }
        }
        // Each emission replaces the whole list and redraws every row.
        ixmeRixListViewModel.frames.observe(viewLifecycleOwner) { viewState ->
            ixmeRixListAdapter.itemViewStateList.clear()
            ixmeRixListAdapter.itemViewStateList.addAll(viewState.ixmeRixItemViewState)
            ixmeRixListAdapter.notifyDataSetChanged()
        }
        // Only a finished download picks the frame: its file becomes a file Uri, with the frame
        // placeholder drawable as the sample image.
        ixmeRixListViewModel.mutableSelection.observe(viewLifecycleOwner) { state ->
            val downloadState = state.maskDownloadFileState
            if (downloadState is DownloadFileState.Completed) {
                frameSelectionViewModel.mutableState.value = FrameItem.Mask(
                    state.ixmeRixItemEntity.frameId,
                    state.ixmeRixItemEntity.ixmeRixUrl,
                    Uri.fromFile(File(downloadState.filePath)),
                    Uri.parse("android.resource://com.bramerel.editor.evtenex/2131230978")
                )
            }
        }
    }

    companion object {
        private const val KEY_FRAME_MASK_TYPE = "KEY_FRAME_MASK_TYPE"
    }
}
