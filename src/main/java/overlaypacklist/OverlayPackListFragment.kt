/*
 * Lists the overlay packs of one category and downloads an overlay when it is tapped. onCreate
 * collects the category's packs from the database into the list view model's state. A tap launches
 * a download flow whose emissions are written into a copy of that state. Selection changes go to
 * the parent fragment's shared selection view model. Every state change rebuilds the adapter's
 * rows in full.
 */
package overlaypacklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bramerel.editor.feature_overlay.OverlaySelectionViewModel
import com.bramerel.editor.feature_overlay.category.OverlayPackListFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import editor.binding.RecyclerBindingBase as FragmentOverlayPackListBinding
import kotlinx.coroutines.launch
import uicommon.PageFragment

@AndroidEntryPoint
class OverlayPackListFragment : HiltBaseFragment(), PageFragment {
    private val packListViewModel: OverlayPackListFragmentViewModel by viewModels()
    /**
     * Owned by the parent fragment, so sibling pages share one selection model;
     * requireParentFragment throws if this fragment is not nested in another.
     */
    internal val selectionViewModel: OverlaySelectionViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    @JvmField val adapter: OverlayPackListAdapter = OverlayPackListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(packListViewModel) {
            // The category id argument is required; if KEY_CATEGORY_ID is missing, a
            // NullPointerException is thrown here.
            val categoryId = arguments?.getString(KEY_CATEGORY_ID)!!

            // This collector runs in the fragment's lifecycle scope rather than the view's. Each emission
            // replaces the whole view state and drops any download states already recorded.
            lifecycleScope.launch {
                // Each emission holds every pack of this category with its overlay items, and each
                // item is wrapped in a new state with no download state.
                overlayPackRepository.overlayRepository.localDataSource.overlayDao
                    .getPacksWithOverlays(categoryId).collect {
                        val itemViewStateList = it.map {
                            OverlayPackListItemViewState(
                                it.overlayPack.overlayPackId,
                                it.overlayPack.overlayPackName,
                                it.overlayItems
                                    .map { OverlayItemViewState(overlayItemEntity = it) }
                            )
                        }
                        mutableViewState.value = OverlayPackListFragmentViewState(
                            overlayPackListItemViewStateList = itemViewStateList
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
        val binding = FragmentOverlayPackListBinding.inflate(
            layoutInflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(FragmentOverlayPackListBinding.bind(view)) {
            with(recyclerView) {
                adapter = this@OverlayPackListFragment.adapter
            }

            with(this@OverlayPackListFragment.adapter) {
                // A tap marks the item as selected, then starts its download keyed by the overlay
                // URL, so that downloadJobs holds at most one job per URL.
                this.itemClickListener = { i ->
                    packListViewModel.selectedItem = i

                    val downloadKey = i.overlayItemEntity.overlayUrl

                    if (packListViewModel.downloadJobs.containsKey(downloadKey)) {
                        packListViewModel.downloadJobs[downloadKey]?.cancel()
                    }

                    val job = packListViewModel.viewModelScope.launch {
                        packListViewModel.downloadFileRepository.getDownloadFlow(downloadKey, null).collect {
                            // Locks on the view model so that emissions from concurrent downloads
                            // do their read, copy and write of the view state one at a time,
                            // instead of overwriting each other's updates.
                            synchronized(packListViewModel) {
                                // copy() duplicates only the outer state; the pack list and the
                                // item states inside are the same objects as in the current value.
                                // The !! requires the database collector to have published a state
                                // already.
                                val newViewState = packListViewModel.mutableViewState.value!!.copy()
                                // indexOfFirst gives -1 when the pack or item is no longer in the
                                // list, and the update is then skipped.
                                val packPositionViewState = newViewState
                                    .overlayPackListItemViewStateList.indexOfFirst {
                                        i.overlayItemEntity.overlayPackId == it.overlayPackId
                                    }
                                if (packPositionViewState < 0) return@collect
                                val itemPositionViewState = newViewState
                                    .overlayPackListItemViewStateList[packPositionViewState]
                                    .overlayItemViewStates.indexOfFirst {
                                        it.overlayItemEntity.overlayId == i.overlayItemEntity.overlayId
                                    }
                                if (itemPositionViewState < 0) return@collect

                                // Example: overlay 7 lives in pack A. If A is at index 2 and
                                // overlay 7 is first in A, item 0 of pack 2 gets the emitted
                                // download state.
                                newViewState.overlayPackListItemViewStateList[packPositionViewState]
                                    .overlayItemViewStates[
                                    itemPositionViewState
                                ].overlayDownloadFileState = it
                                packListViewModel.mutableViewState.value = newViewState

                                val currentSelectedItem = packListViewModel.selectedItem
                                // Only a download whose item is still selected updates the
                                // selection; after the user taps another overlay, this job's
                                // emissions change the list but not the selection.
                                if (currentSelectedItem?.overlayItemEntity?.overlayId ==
                                    i.overlayItemEntity.overlayId
                                ) {
                                    // Flattens the packs in list order so the selected overlay can
                                    // be found by id. If it is no longer present, firstOrNull
                                    // gives null, and null is posted as the selection.
                                    val orderedList = newViewState
                                        .overlayPackListItemViewStateList
                                        .fold(mutableListOf<OverlayItemViewState>()) { acc, item ->
                                            acc.apply {
                                                addAll(item.overlayItemViewStates)
                                            }
                                        }

                                    packListViewModel.mutableSelection.value =
                                        orderedList.firstOrNull {
                                            it.overlayItemEntity.overlayId ==
                                                    currentSelectedItem.overlayItemEntity.overlayId
                                        }
                                }
                            }
                        }
                    }

                    packListViewModel.downloadJobs[downloadKey] = job
                }
            }
        }

        with(packListViewModel) {
            // Tied to viewLifecycleOwner, so this stops when the view is destroyed, while the view
            // model keeps the state for a recreated view.
            viewState.observe(viewLifecycleOwner) {
                (adapter).apply {
                    // Replaces every row and redraws the whole list on each state change,
                    // including every emission from a download.
                    items.clear()
                    items.addAll(it.overlayPackListItemViewStateList)
                    notifyDataSetChanged()
                }
            }

            mutableSelection.observe(viewLifecycleOwner) {
                // Each selection value, null included, is handed to the parent's selection model.
                selectionViewModel.addSelection(it)
            }
        }
    }

    companion object {
        /**
         * Key of the category id argument that onCreate requires.
         */
        const val KEY_CATEGORY_ID = "KEY_CATEGORY_ID"
    }
}
