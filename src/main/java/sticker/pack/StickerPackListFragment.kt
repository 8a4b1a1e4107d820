/*
 * Shows a category's stickers in a four-column grid and downloads a sticker's file when it is
 * tapped. onCreate collects the category's packs from the DAO and publishes them as view state,
 * and onViewCreated flattens that state into the adapter. A tap records the selected item, starts
 * a download job keyed by the sticker URL, and writes each download state into the matching nested
 * item before republishing the state. If that sticker is still the selected one, it is also
 * published to mutableItems, and once its download completes a selection result with the local
 * file URI goes to the parent-scoped selection view model.
 */
package sticker.pack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.PackListBindingBase
import app.hilt.HiltFragment
import app.ui.StickerSelectionResultData
import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.feature_sticker.StickerSelectionViewModel
import com.bramerel.editor.feature_sticker.category.StickerPackListFragmentViewModel
import kotlinx.coroutines.launch
import uicommon.PageFragment
import java.io.File

class StickerPackListFragment : HiltFragment(), PageFragment {
    private val packListViewModel by viewModels<StickerPackListFragmentViewModel>()
    /**
     * Scoped to the parent fragment, so the selection events posted here land in the parent's view
     * model instance, not a per-page one.
     */
    val stickerSelectionViewModel by viewModels<StickerSelectionViewModel>(ownerProducer = { requireParentFragment() })
    val adapter = StickerItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(packListViewModel) {
            // The category id argument is required; if it is missing, the !! throws during
            // onCreate.
            val categoryId = arguments?.getString("KEY_CATEGORY_ID")!!
            // Observe the category's sticker packs and publish them as view state, in the
            // fragment's lifecycle scope so each onCreate's collector ends with this fragment.
            lifecycleScope.launch {
                // Every emission rebuilds all item states with a null download state, so a
                // download state set earlier is lost until that sticker's next download update
                // arrives.
                repository.stickerRepository.localSource.dao.observePacksWithStickers(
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
        // Inflated without attaching to the container; the binding is fetched again from this root
        // in onViewCreated.
        return DataBindingUtil.inflate<PackListBindingBase>(
            layoutInflater,
            R.layout.fragment_sticker_pack_list,
            container,
            false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view comes from onCreateView's data binding inflate, so bind finds its binding; the
        // !! throws if it doesn't.
        val dataBinding = DataBindingUtil.bind<PackListBindingBase>(view)!!
        dataBinding.packList.layoutManager = GridLayoutManager(requireContext(), 4)
        dataBinding.packList.adapter = adapter
        adapter.onStickerClickListener = { item ->
            with(packListViewModel) {
                // The tapped item is recorded before its job starts, so updates from jobs of
                // earlier taps stop reaching mutableItems.
                selectedItem = item

                val key = item.stickerItemEntity.stickerUrl
                // Jobs are kept one per sticker URL: a repeat tap on the same sticker cancels its
                // running collection before a new one replaces it, while jobs for other URLs keep
                // running.
                if (downloadJobs.containsKey(key)) {
                    downloadJobs[key]?.cancel()
                }

                // Launched in the view model's scope, so the collection outlives this fragment's
                // view and ends only when cancelled, when its flow completes, or when the view
                // model is cleared.
                downloadJobs[key] = viewModelScope.launch {
                    downloadFileRepository.getDownloadFlow(key, null).collect { state ->
                        synchronized(this@with) {
                            val currentList =
                                mutableState.value!!.stickerPackListItemViewStateList
                            // Wraps the same list in a new state object, so the nested item
                            // objects are changed in place and then republished.
                            val updated = StickerPackListFragmentViewState(currentList)
                            val items = updated.stickerPackListItemViewStateList
                            // Pack and item are found by id, so the match survives rebuilt item
                            // objects; a pack or item no longer in the list is skipped.
                            val packListIndex = items.indexOfFirst {
                                it.stickerPackId == item.stickerItemEntity.stickerPackId
                            }
                            if (packListIndex < 0) return@collect

                            val nestedItems = items[packListIndex].stickerItemViewStateList
                            val itemIndex = nestedItems.indexOfFirst {
                                it.stickerItemEntity.stickerId == item.stickerItemEntity.stickerId
                            }
                            if (itemIndex < 0) return@collect
                            nestedItems[itemIndex].downloadState = state

                            // Republishing makes the grid observer reload, so the new download
                            // state shows even for stickers that are no longer selected.
                            mutableState.value = updated

                            // Example: tap sticker A, then sticker B; A's later states still
                            // update the grid, but only B's reach mutableItems.
                            val selectedStickerId = selectedItem?.stickerItemEntity?.stickerId
                            if (selectedStickerId == item.stickerItemEntity.stickerId) {
                                // Searches all packs for the selected id; if none matches, null is
                                // published, which the observer below ignores.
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
            // Stickers from all packs are flattened into one list, in pack order.
            adapter.stickerItemViewStateList.clear()
            adapter.stickerItemViewStateList.addAll(
                state.stickerPackListItemViewStateList.flatMap { it.stickerItemViewStateList }
            )
            // A full refresh is needed because items are mutated in place and the list is replaced
            // wholesale, so no finer change set is known.
            adapter.notifyDataSetChanged()
        }
        // A sticker is picked only once its file is downloaded.
        packListViewModel.mutableItems.observe(viewLifecycleOwner) { item ->
            val downloadState = item?.downloadState
            // Progress and other states are skipped; the type check also gives access to filePath
            // for the file URI.
            if (downloadState is DownloadFileState.Completed) {
                stickerSelectionViewModel.mutableEvents.value = StickerSelectionResultData(
                    item.stickerItemEntity.stickerId,
                    item.stickerItemEntity.stickerUrl,
                    Uri.fromFile(File(downloadState.filePath))
                )
            }
        }
    }

    companion object
}
