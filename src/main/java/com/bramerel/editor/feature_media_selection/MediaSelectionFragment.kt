/*
 * Hosts an image picker screen whose list, paging and selection live in MediaSelectionViewModel.
 * The navigation request goes to the view model in onCreate before the first page loads. The view
 * then wires the list, scroll-driven paging and the cancel and apply buttons, and apply returns
 * the selected URIs as a navigation result. Two view model values act as one-shot requests: when
 * they flip, the fragment runs the gallery picker or camera capture behind a permission and resets
 * the value.
 */
package com.bramerel.editor.feature_media_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.mediaselection.ui.BaseMediaSelectionFragment
import app.mediaselection.ui.MediaItemsObserver
import app.mediaselection.ui.MediaSelectionAdapter
import app.mediaselection.ui.MediaSelectionFragmentArgs
import app.mediaselection.ui.ReloadHandler
import app.mediaselection.ui.SelectionClickHandler
import app.lifecycle.setNavigationResult
import app.mediaselection.ui.CameraCaptureHandler
import app.mediaselection.ui.PickImageHandler
import app.state2.ActionState
import app.state2.ResultState
import app.touch.EndlessScrollListener
import app.ui.binding2.MediaSelectBaseBinding
import insets.InsetsHelper
import utils.LongComparisons as RectOffsetX
import com.bramerel.editor.feature_media_selection.model.MediaSelectionResultData
import com.bramerel.editor.evtenex.R
import fragments.DismissListener
import permissions.Permission
import permissions.runWithPermissions
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider

class MediaSelectionFragment : BaseMediaSelectionFragment(), DismissListener, StatusBarThemeProvider {

    private val viewModelDelegate: MediaSelectionViewModel by viewModels()
    val viewModel: MediaSelectionViewModel
        get() = viewModelDelegate

    private val navArgsDelegate: MediaSelectionFragmentArgs by navArgs()
    @JvmField val adapter = MediaSelectionAdapter()

    /**
     * Launchers are registered in property initializers, which run during construction as the
     * Activity Result API requires; a null URI from a cancelled pick is ignored.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { viewModel.onMediaSelected(it) } }

    /**
     * Only a successful capture feeds pendingCaptureUri into the selection; a failed capture or a
     * null pending URI changes nothing.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess -> if (isSuccess) viewModel.pendingCaptureUri?.let { viewModel.onMediaSelected(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestData must be set first, because loadNextPage does nothing while it is null.
        viewModel.requestData = navArgsDelegate.mediaSelectionRequest
        viewModel.loadNextPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return DataBindingUtil.inflate<MediaSelectBaseBinding>(
            layoutInflater,
            R.layout.fragment_media_selection,
            container,
            false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the root created in onCreateView instead of inflating a second layout.
        val binding = DataBindingUtil.bind<MediaSelectBaseBinding>(view)!!

        InsetsHelper.InsetsBuilder()
            .apply {
                paddings.add(RectOffsetX.insetTypeMask(true, true, 249), 15)
            }
            .applyTo(binding.root)

        binding.cancelButton.setOnClickListener { findNavController().navigateUp() }
        binding.applyButton.setOnClickListener {
            // The result is stored before navigateUp so it is waiting under this key when the
            // previous destination reads it.
            setNavigationResult("KEY_SELECTED_MEDIA_SELECTION_RESULT", MediaSelectionResultData(viewModel.selectedUris))
            findNavController().navigateUp()
        }

        // Item clicks and load-more events go to handler objects that receive this fragment.
        adapter.onItemClick = SelectionClickHandler(this)

        binding.mediaList.adapter = adapter
        val paginationScrollListener = EndlessScrollListener()
        paginationScrollListener.onLoadMore = ReloadHandler(this)

        binding.mediaList.addOnScrollListener(paginationScrollListener)
        viewModel.selectionStateLive.observe(
            viewLifecycleOwner,
            MediaItemsObserver(this, paginationScrollListener, binding)
        )

        // The gallery tile opens the system picker behind the storage permission, then the request is cleared.
        viewModel.uiEventStateLive.observe(viewLifecycleOwner) {
            if (it is ResultState.Failure) {
                runWithPermissions(Permission.WRITE_EXTERNAL_STORAGE, onGranted = PickImageHandler(this))
                // LiveData replays its latest value to each new observer, so without this reset a
                // recreated view would launch the picker again; setting Success here re-enters the
                // observer, but the Failure check stops a loop.
                viewModel.uiEventState.value = ResultState.Success
            }
        }
        // The camera tile takes a photo behind the camera permission, then the request is cleared.
        viewModel.loadingStateLive.observe(viewLifecycleOwner) {
            if (it is ActionState.Done) {
                runWithPermissions(Permission.CAMERA, onGranted = CameraCaptureHandler(this))
                // Pending fails the Done check, so the nested dispatch caused by this write does
                // nothing.
                viewModel.loadingState.value = ActionState.Pending
            }
        }
    }

    override fun getStatusBarTheme(): StatusBarTheme {
        return StatusBarTheme(isLight = false)
    }

    override fun onDismiss() {
    }

    companion object {
        const val NO_REQUEST_CODE = 0
    }
}
