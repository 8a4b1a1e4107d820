package sticker.pack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.PackListBindingBase
import com.bramerel.editor.feature_sticker.StickerSelectionViewModel
import com.bramerel.editor.feature_sticker.category.StickerPackListFragmentViewModel
import core.FragmentContract
import kotlinx.coroutines.launch

internal class StickerPackListFragment : BaseFragment(), FragmentContract {
    private val packListViewModel by viewModels<StickerPackListFragmentViewModel>()
    private val stickerSelectionViewModel by viewModels<StickerSelectionViewModel>(ownerProducer = ::e0)
    private val adapter = StickerItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(packListViewModel) {
            // The category id argument is required; a missing one throws here.
            val categoryId = arguments?.getString("KEY_CATEGORY_ID")!!
            // Observe the category's sticker packs and publish them as view state
            viewModelScope.launch {
                // Each emission rebuilds all items, so earlier download states are reset to null.
                repository.stickerRepository.localSource.dao.observeStickerPacks(
                    categoryId
                ).collect { stickerPacks ->
                    mutableState.value = StickerPackListFragmentViewState(
                        stickerPackListItemViewStateList = stickerPacks.mapTo(ArrayList()) { pack ->
                            StickerPackListItemViewState(
                                stickerPackId = pack.stickerPack.stickerPackId,
                                stickerPackName = pack.stickerPack.stickerPackName,
                                stickerItemViewStateList = pack.stickerItems.map { stickerItemEntity ->
                                    StickerItemViewState(
                                        stickerItemEntity = stickerItemEntity
                                    )
                                }
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return PackListBindingBase.inflate(
            layoutInflater,
            container,
            false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dataBinding = DataBindingUtil.bind<PackListBindingBase>(view)!!
        // Four stickers per row; packs are flattened into one list below.
        dataBinding.packList.layoutManager = GridLayoutManager(requireContext(), 4)
        dataBinding.packList.adapter = adapter
        adapter.onStickerClickListener = { item ->
            with(packListViewModel) {
                // Set before the job starts, so updates re-publish only while this item stays
                // selected.
                selectedItem = item

                val key = item.stickerItemEntity.stickerUrl
                // One job per sticker URL: a repeat click cancels the previous observation before
                // restarting it.
                if (downloadJobs.containsKey(key)) {
                    downloadJobs[key]?.cancel()
                }

                downloadJobs[key] = viewModelScope.launch {
                    downloadFileRepository.observeDownloadState(key, null).collect { state ->
                        synchronized(this@with) {
                            val currentList =
                                mutableState.value!!.stickerPackListItemViewStateList
                            // Wraps the same list, so the nested write below also alters the
                            // previous state.
                            val updated = StickerPackListFragmentViewState(currentList)
                            val items = updated.stickerPackListItemViewStateList
                            // Pack and item are found by id, so the match survives rebuilt item
                            // objects.
                            val packListIndex = items.indexOfFirst {
                                it.stickerPackId == item.stickerItemEntity.stickerPackId
                            }

                            val nestedItems = items[packListIndex].stickerItemViewStateList
                            val itemIndex = nestedItems.indexOfFirst {
                                it.stickerItemEntity.stickerId == item.stickerItemEntity.stickerId
                            }
                            nestedItems[itemIndex].stickerDownloadFileState = state

                            mutableState.value = updated

                            val selectedStickerId = selectedItem?.stickerItemEntity?.stickerId
                            // Only the currently selected sticker is re-published, with its
                            // refreshed download state.
                            if (selectedStickerId == item.stickerItemEntity.stickerId) {
                                mutableItems.value = updated.stickerPackListItemViewStateList
                                    .flatMap { list ->
                                        list.stickerItemViewStateList
                                    }
                                    .find { it.stickerItemEntity.stickerId == selectedStickerId }
                            }
                        }
                    }
                }
            }
        }

        packListViewModel.state.observe(viewLifecycleOwner) { state ->
            adapter.submitList(
                state.stickerPackListItemViewStateList.flatMap { it.stickerItemViewStateList }
            )
        }
        // Resubmits the adapter's current list when the selection changes.
        packListViewModel.mutableItems.observe(viewLifecycleOwner) {
            adapter.submitList(adapter.currentList)
        }
    }

    companion object
}
