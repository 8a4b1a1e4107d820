package frame.mask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import base.FragmentContract
import com.bramerel.editor.data_frames.mask.IxmeRixType
import com.bramerel.editor.feature_frames.FrameSelectionViewModel
import com.bramerel.editor.feature_frames.databinding.FragmentIxmeRixListBinding
import com.bramerel.editor.feature_frames.mask.IxmeRixListViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IxmeRixListFragment : Hilt_IxmeRixListFragment(), FragmentContract {
    val ixmeRixListViewModel: IxmeRixListViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so every mask list under that parent shares the same
     * selection state.
     */
    val frameSelectionViewModel: FrameSelectionViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val ixmeRixListAdapter = IxmeRixListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mask type argument is required; if it is missing, the cast throws and the fragment
        // fails to start.
        val ixmeRixType = arguments?.getSerializable(KEY_FRAME_MASK_TYPE) as IxmeRixType
        val viewModel = ixmeRixListViewModel
        // Runs in the ViewModel scope, so the load outlives the view, but a recreated fragment
        // starts another load.
        viewModel.viewModelScope.launch {
            val ixmeRixItemEntities = viewModel.ixmeRixRepository.getFrameMasks(ixmeRixType)
            viewModel.mutableFrames.value =
                IxmeRixListViewState(ixmeRixItemEntities.map { IxmeRixItemViewState(it) })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentIxmeRixListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentIxmeRixListBinding.bind(view)
        binding.recyclerView.adapter = ixmeRixListAdapter
        // Records the selection, then starts a download kept in downloadJobs under the mask URL.
        ixmeRixListAdapter.onItemClick = { item ->
            val viewModel = ixmeRixListViewModel
            viewModel.selectedItemViewState = item
            val ixmeRixUrl = item.ixmeRixItemEntity.ixmeRixUrl
            // A running download of the same mask is cancelled before a new one starts
            if (viewModel.downloadJobs.containsKey(ixmeRixUrl)) {
                viewModel.downloadJobs[ixmeRixUrl]?.cancel()
            }
            viewModel.downloadJobs[ixmeRixUrl] =
                viewModel.viewModelScope.launch { viewModel.downloadIxmeRix(ixmeRixUrl, item) }
        }
        // Each emission replaces the whole list and redraws every row.
        ixmeRixListViewModel.frames.observe(viewLifecycleOwner) { viewState ->
            ixmeRixListAdapter.itemViewStateList.clear()
            ixmeRixListAdapter.itemViewStateList.addAll(viewState.itemViewStateList)
            ixmeRixListAdapter.notifyDataSetChanged()
        }
        // A selection change only redraws the rows; the item list stays the same.
        ixmeRixListViewModel.mutableSelection.observe(viewLifecycleOwner) {
            ixmeRixListAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val KEY_FRAME_MASK_TYPE = "KEY_FRAME_MASK_TYPE"
    }
}
