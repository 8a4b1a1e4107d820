package com.bramerel.editor.feature_overlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import databinding.FragmentOverlaySelectionBinding
import fragments.FragmentContract
import insets.InsetsHelper
import overlay.BaseOverlayFragment
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider
import dev.chrisbanes.insetter.windowInsetTypesOf as insetTypesOf

internal class OverlaySelectionFragment : BaseOverlayFragment(),
    FragmentContract, StatusBarThemeProvider {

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
        return FragmentOverlaySelectionBinding.inflate(layoutInflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view comes from the FragmentOverlaySelectionBinding layout inflated above, so bind
        // finds its binding and !! holds.
        val binding = DataBindingUtil.bind<FragmentOverlaySelectionBinding>(view)!!

        // Status bar insets pad the app bar, navigation bar insets pad the pager
        val appBarInsets = InsetsHelper.Builder()
        appBarInsets.padding.add(insetTypesOf(statusBars = true), 15)
        appBarInsets.applyToView(binding.appBarLayout)

        val viewPagerInsets = InsetsHelper.Builder()
        viewPagerInsets.padding.add(insetTypesOf(navigationBars = true), 15)
        viewPagerInsets.applyToView(binding.viewPager)

        // Cancelling leaves through the same result destination as a pick, passing null to signal
        // no selection.
        binding.cancelImage.setOnClickListener {
            findNavController().navigate(NavigationConfig.OverlayDestinationConfig.overlaySelectionForResult(result = null))
        }

        // Observing with viewLifecycleOwner drops both observers when the view is destroyed, so a
        // recreated view never gets stale bindings.
        viewModelLazy.value.state.observe(viewLifecycleOwner) {
            binding.viewState = it
        }

        // Every emitted result triggers navigation.
        viewModelLazy.value.result.observe(viewLifecycleOwner) {
            findNavController().navigate(NavigationConfig.OverlayDestinationConfig.overlaySelectionForResult(result = it))
        }
    }

    override fun onReset() {
        // NOOP
    }

    /**
     * This screen hides the status bar while it is shown.
     */
    override fun getStatusBarTheme(): StatusBarTheme {
        return StatusBarTheme(isStatusBarVisible = false)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
