package com.bramerel.editor.feature_overlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.lifecycle.setNavigationResult
import app.overlay.OverlaySelectionPagerAdapter
import com.bramerel.editor.evtenex.R
import editor.binding.ToolbarTabsBindingBase
import fragments.EditorUiEvent
import insets.InsetsHelper
import overlay.BaseOverlayFragment
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider
import dev.chrisbanes.insetter.windowInsetTypesOf as insetTypesOf

internal class OverlaySelectionFragment : BaseOverlayFragment(),
    EditorUiEvent, StatusBarThemeProvider {

    /**
     * viewModels() creates the ViewModel on first access and keeps it across configuration
     * changes, so loading is not restarted on rotation.
     */
    private val viewModelLazy: Lazy<OverlaySelectionViewModel> = viewModels<OverlaySelectionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DataBindingUtil.inflate<ToolbarTabsBindingBase>(layoutInflater, R.layout.fragment_overlay_selection, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view comes from the layout inflated above, so bind finds its binding and !! holds.
        val binding = DataBindingUtil.bind<ToolbarTabsBindingBase>(view)!!

        // Status bar insets pad the app bar, navigation bar insets pad the pager
        val appBarInsets = InsetsHelper.Builder()
        appBarInsets.padding.add(insetTypesOf(statusBars = true), 15)
        appBarInsets.applyToView(binding.appBarLayout)

        val viewPagerInsets = InsetsHelper.Builder()
        viewPagerInsets.padding.add(insetTypesOf(navigationBars = true), 15)
        viewPagerInsets.applyToView(binding.viewPager)

        // Cancelling leaves without a result.
        binding.cancelImage.setOnClickListener {
            findNavController().navigateUp()
        }

        // Observing with viewLifecycleOwner drops both observers when the view is destroyed, so a
        // recreated view never gets stale bindings.
        viewModelLazy.value.state.observe(viewLifecycleOwner) {
            // One tab per overlay category; the tabs take their titles from the adapter's pages.
            binding.viewPager.adapter = OverlaySelectionPagerAdapter(childFragmentManager, it.overlayCategories)
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.viewPager.setCurrentItem(INITIAL_INDEX, false)
        }

        // The picked overlay goes back to the editor under its result key, then the screen closes.
        viewModelLazy.value.result.observe(viewLifecycleOwner) {
            setNavigationResult("KEY_SELECTED_OVERLAY_RESULT", it)
            findNavController().navigateUp()
        }
    }

    override fun onReset() {
        // NOOP
    }

    /**
     * Light status bar icons are off while this screen is shown.
     */
    override fun getStatusBarTheme(): StatusBarTheme {
        return StatusBarTheme(isLight = false)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
