/*
 * A screen that lets the user pick a frame from tabbed groups and hands the pick back to the
 * previous destination. onCreateView inflates the layout through data binding, and onViewCreated
 * binds it again to reach the views. The view model's frameGroups feed a pager with tabs. Each
 * FrameItem posted to state is returned as a navigation result, after which the screen pops
 * itself.
 */
package com.bramerel.editor.feature_frames

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.bramerel.editor.evtenex.R
import app.databinding5.ToolbarTabsBinding
import androidx.navigation.fragment.findNavController
import app.frame.select.FrameGroupPagerAdapter
import app.lifecycle.setNavigationResult
import app.frame.select.HiltFrameFragment
import fragments.EditorUiEvent
import insets.InsetsHelper.InsetsBuilder
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider
import dev.chrisbanes.insetter.windowInsetTypesOf as insetTypesOf

class FrameSelectionFragment : HiltFrameFragment(), EditorUiEvent, StatusBarThemeProvider {

    private val viewModel by viewModels<FrameSelectionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<ToolbarTabsBinding>(
            layoutInflater, R.layout.fragment_frame_selection, container, false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! expects fragment_frame_selection to be a data-binding layout; a plain layout
        // would make bind return null.
        val binding = DataBindingUtil.bind<ToolbarTabsBinding>(view)!!
        binding.closeButton.setOnClickListener {
            // Closing goes through the back dispatcher, so any registered back callbacks run the
            // same as for system Back.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Status bar insets applied as padding on all four sides (15)
        InsetsBuilder()
            .apply { padding.add(insetTypesOf(statusBars = true), 15) }
            .applyToView(binding.appBarLayout)

        viewModel.frameGroups.observe(viewLifecycleOwner) {
            // Each emission builds a new adapter; the tabs take their titles from its page titles.
            binding.viewPager.adapter = FrameGroupPagerAdapter(requireContext(), childFragmentManager, it)
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }

        // The picked frame goes back to the editor under its result key, then the screen closes.
        viewModel.state.observe(viewLifecycleOwner) {
            setNavigationResult("KEY_SELECTED_FRAME_RESULT", it)
            // Popping right after setting the result lets the previous destination read it when it
            // resumes.
            findNavController().popBackStack()
        }
    }

    override fun onReset() {}

    override fun getStatusBarTheme(): StatusBarTheme = StatusBarTheme(isLight = false)

}
