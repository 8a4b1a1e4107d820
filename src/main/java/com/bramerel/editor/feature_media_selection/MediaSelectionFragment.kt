package com.bramerel.editor.feature_media_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.m_2
import androidx.navigation.fragment.navArgs
import app.media.CallbackAdapter
import app.mediaselection.ui.BaseMediaSelectionFragment
import app.mediaselection.ui.MediaItemsObserver
import app.mediaselection.ui.MediaSelectionAdapter
import app.mediaselection.ui.MediaSelectionFragmentArgs
import app.mediaselection.ui.ReloadHandler
import app.mediaselection.ui.SelectionClickHandler
import app.dataimage.ui.FragmentObserver
import app.background.colors.ChangeObserver
import app.touch.EndlessScrollListener
import app.ui.binding2.MediaSelectBaseBinding
import insets.InsetsHelper
import app.ui.geometry.RectOffsetX
import adjust.ui.ActionClickListener
import adjust.ui.ControllerClickListener
import com.bramerel.editor.evtenex.R
import fragments.DismissListener
import results.LauncherCallback
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider

class MediaSelectionFragment : BaseMediaSelectionFragment(), DismissListener, StatusBarThemeProvider {

    /**
     * Scoped to this fragment, so selection and paging survive configuration changes but not
     * leaving the screen.
     */
    private val viewModelDelegate: MediaSelectionViewModel by viewModels()
    val viewModel: MediaSelectionViewModel
        get() = viewModelDelegate

    private val navArgsDelegate: MediaSelectionFragmentArgs by navArgs()
    private val adapter = MediaSelectionAdapter()

    private val pickImageLauncher = registerForActivityResult(e.b_2(), LauncherCallback(this))

    private val permissionLauncher = registerForActivityResult(e.e_2(), CallbackAdapter(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        t0()
        // requestData must be set before loadNextPage, which does nothing while requestData is
        // null.
        viewModel.requestData = navArgsDelegate.mediaSelectionRequest
        viewModel.loadNextPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<MediaSelectBaseBinding>(
            layoutInflater,
            R.layout.fragment_media_selection,
            container,
            false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view comes from onCreateView's data-binding inflate, so bind returns a binding here;
        // the !! fails fast if the layout ever stops being a data-binding layout.
        val binding = DataBindingUtil.bind<MediaSelectBaseBinding>(view)!!

        InsetsHelper.InsetsBuilder()
            .apply {
                paddings.add(RectOffsetX.insetTypeMask(true, true, 249), 15)
            }
            .applyTo(binding.rootLayout)

        binding.cancelButton.setOnClickListener(ControllerClickListener(this, 1))
        binding.applyButton.setOnClickListener(ActionClickListener(this, 3))

        adapter.onItemClickListener = SelectionClickHandler(this)

        binding.mediaList.adapter = adapter
        val paginationScrollListener = EndlessScrollListener()
        paginationScrollListener.onLoadMore = ReloadHandler(this)

        // The scroll listener is handed to the items observer so each new selection state can
        // reach it alongside the binding.
        binding.mediaList.addOnScrollListener(paginationScrollListener)
        // All observers use viewLifecycleOwner so they detach when the view is destroyed while the
        // fragment and ViewModel live on.
        viewModel.selectionStateLive.observe(
            viewLifecycleOwner,
            MediaItemsObserver(this, paginationScrollListener, binding)
        )

        viewModel.uiEventStateLive.observe(viewLifecycleOwner, FragmentObserver(this, 1))

        viewModel.loadingStateLive.observe(viewLifecycleOwner, ChangeObserver(this, 3))

        viewModel.progressStateLive.observe(viewLifecycleOwner, m_2(this, 3))
    }

    /**
     * Always requests a light status bar (isDarkTheme = false) for this screen.
     */
    override fun getStatusBarTheme(): StatusBarTheme {
        return StatusBarTheme(isDarkTheme = false)
    }

    override fun onDismiss() {
    }
}
