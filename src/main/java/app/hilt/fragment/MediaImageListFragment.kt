/*
 * Shows media images in a RecyclerView, loads more pages through an endless scroll listener, and
 * reports a tapped image to the parent fragment's selection view model. Each observed list state
 * replaces the adapter's contents wholesale and decides how the scroll listener continues.
 */
package app.hilt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import app.binding.MediaRecyclerBinding

import app.touch.EndlessScrollListener

import uicommon.PageFragment as Screen

import com.bramerel.editor.feature_images.DataImageSelectionViewModel
import com.bramerel.editor.feature_images.media.DataImageMediaImageListViewModel
import com.bramerel.editor.feature_images.model.DataImageSelectionResultData

import kotlinx.coroutines.launch

internal class MediaImageListFragment : HiltFragment(), Screen {

    private val mediaViewModel by viewModels<DataImageMediaImageListViewModel>()

    /**
     * Scoped to the parent fragment's view model store, so the parent and its other children get
     * the same instance.
     */
    private val selectionViewModel by viewModels<DataImageSelectionViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    @JvmField internal val adapter = MediaImageAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return MediaRecyclerBinding.inflate(layoutInflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.bind<MediaRecyclerBinding>(view)!!

        val imageScrollListener = EndlessScrollListener()
        // Each load-more launches one page fetch in the view model's scope rather than the view's.
        imageScrollListener.onLoadMore = {
            mediaViewModel.viewModelScope.launch {
                mediaViewModel.loadPage()
            }
        }

        binding.recyclerView.run {
            addOnScrollListener(imageScrollListener)
            adapter = this@MediaImageListFragment.adapter
        }

        // requestData must already be set on the selection view model, or the tap throws.
        adapter.listener = { item ->
            selectionViewModel.run {
                mutableResult.value = DataImageSelectionResultData.MediaImage(
                    requestData!!,
                    item.mediaData.fileName,
                    item.mediaData.imageUri,
                )
            }
        }

        mediaViewModel.images.observe(viewLifecycleOwner, { state ->
            if (state !is MediaImageListState.Loading) {
                imageScrollListener.isLoading = false
            }
            adapter.itemViewStateList.clear()
            adapter.itemViewStateList.addAll(state.list)
            adapter.notifyDataSetChanged()
            if (state is MediaImageListState.Success) {
                // 100 matches the page size in loadPage: exactly one full page calls setActive,
                // and a longer list scrolls to itemCount minus 100, so 250 items go to position
                // 150.
                when {
                    state.list.count() < 100 -> { /* wait until user scroll last item */ }
                    state.list.count() == 100 -> imageScrollListener.setActive()
                    state.list.count() > 100 -> imageScrollListener.scrollToItem(adapter.itemCount - 100)
                }
            }
        })
    }

    companion object
}
