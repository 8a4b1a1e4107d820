package com.bramerel.editor.feature_frames

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.bramerel.editor.evtenex.R
import app.databinding5.ToolbarTabsBinding
import app.frame.select.FrameGroupType
import app.frame.select.HiltFrameFragment
import fragments.SelectableFragment
import insets.InsetsApplier.InsetsBuilder
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider
import dev.chrisbanes.insetter.windowInsetTypesOf as insetTypesOf

class FrameSelectionFragment : HiltFrameFragment(), SelectableFragment, StatusBarThemeProvider {

    private val viewModel by viewModels<FrameSelectionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated unattached because the fragment attaches the returned root.
        // onViewCreated binds it again with bind(view).
        return DataBindingUtil.inflate<ToolbarTabsBinding>(
            layoutInflater, R.layout.fragment_frame_selection, container, false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ToolbarTabsBinding.bind(view)
        binding.closeButton.setOnClickListener {
            // Closing goes through the back dispatcher, so registered back callbacks run exactly
            // as they do for system back.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Status bar insets applied as padding on all four sides (15)
        InsetsBuilder()
            .apply { padding.add(insetTypesOf(statusBars = true), 15) }
            .buildApply(binding.appBarLayout)

        viewModel.frameGroups.observe(viewLifecycleOwner) {
            val items = it.toMutableList<Any>()
            // Each emission builds a new adapter and mediator. Tab titles are looked up by
            // position in this same list.
            binding.tabsPager.adapter = FrameGroupsPagerAdapter(this, items)
            TabLayoutMediator(binding.tabsLayout, binding.tabsPager) { tab, position ->
                val item = items[position]
                // Mask groups take their title from titleRes and overlays from typeRes. Any other
                // group type throws, so new types need a branch here.
                tab.text = when (item) {
                    is FrameGroupType.MaskGroup -> {
                        getString(item.titleRes)
                    }
                    is FrameGroupType.OverlayGroup -> {
                        getString(item.typeRes)
                    }
                    else -> {
                        throw IllegalStateException()
                    }
                }
            }.attach()
        }

        // Any emitted FrameItem closes the screen. The value itself is ignored.
        viewModel.state.observe(viewLifecycleOwner) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onSelected() {}

    /**
     * lightStatusIcon is false, so dark status bar icons are requested.
     */
    override val statusBarTheme: StatusBarTheme
        get() = StatusBarTheme(lightStatusIcon = false)

}
