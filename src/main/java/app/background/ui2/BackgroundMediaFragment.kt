/*
 * Lists device images for background selection, with a gallery entry and a camera entry shown as
 * extra rows. An EndlessScrollListener asks LoadMediaAction for further pages. The results come
 * back through mediaState and replace the adapter's list. Taps go to MediaEventHandler, which
 * writes into a selection view model scoped to the parent fragment, so the parent sees each
 * choice. The handler classes reach this fragment's view models and launchers through its internal
 * members.
 */
package app.background.ui2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.binding2.ImageMediaListBinding
import app.callbacks.ContentResultCallback
import app.callbacks.PictureResultCallback
import uicommon.PageFragment as ChildScreen
import app.hilt.fragments.ResultObserver
import app.touch.EndlessScrollListener
import com.bramerel.editor.feature_background.BackgroundSelectionViewModel
import com.bramerel.editor.feature_background.media.BackgroundMediaImageListViewModel

class BackgroundMediaFragment : HiltBaseFragment(), ChildScreen {

    companion object {}

    /**
     * Scoped to this fragment, so paging state lasts as long as this fragment does.
     */
    internal val mediaViewModel: BackgroundMediaImageListViewModel by viewModels()

    @JvmField val adapter = BackgroundMediaAdapter()
    /**
     * Scoped to the parent fragment so both share one instance; requireParentFragment throws if
     * this fragment has no parent fragment.
     */
    val selectionViewModel: BackgroundSelectionViewModel by viewModels (::requireParentFragment)

    /**
     * The launchers are registered in property initializers, as the Activity Result API requires
     * registration before the fragment reaches STARTED.
     */
    internal val galleryPicker: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent(), ContentResultCallback(this, 5))
    internal val cameraPicker: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture(), PictureResultCallback(this, 7))

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return ImageMediaListBinding.inflate(layoutInflater, group, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This binds to the view already inflated in onCreateView rather than inflating again.
        val binding = ImageMediaListBinding.bind(view)
        val scrollListener = EndlessScrollListener()
        // Scrolling near the end of the list runs LoadMediaAction, which fetches the next page.
        scrollListener.onLoadMore = LoadMediaAction(this)

        binding.recyclerViewImageMedia.addOnScrollListener(scrollListener)
        binding.recyclerViewImageMedia.adapter = adapter

        // This must be set before the rows are laid out, because each holder copies the callback
        // when it is created.
        adapter.onItemClick = MediaEventHandler(this)

        // The observers are tied to the view's lifecycle, so they stop when the view is destroyed
        // while the fragment lives on.
        selectionViewModel.state.observe(viewLifecycleOwner, ResultObserver(this, 1))
        selectionViewModel.selected.observe(viewLifecycleOwner, app.background.ui.ObserverDispatcher(this, 1))
        mediaViewModel.mediaState.observe(viewLifecycleOwner) { result ->
            // Only success replaces the list and releases loading, so the next page request
            // follows this update.
            if (result is ListResult.Success) {
                // Each Success already contains every earlier page, so clearing and refilling
                // loses nothing; notifyDataSetChanged redraws every row.
                adapter.items.clear()
                adapter.items.addAll(result.items)
                adapter.notifyDataSetChanged()
                scrollListener.isLoading = false
            }
        }
    }

    internal fun getSelectionViewModel(): BackgroundSelectionViewModel {
        return selectionViewModel
    }
}
