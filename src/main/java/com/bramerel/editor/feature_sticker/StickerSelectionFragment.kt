/*
 * Shows sticker categories as pager tabs and returns the user's pick to the previous screen. Each
 * category list from the view model replaces the pager adapter and rebuilds the tabs. Each
 * selection event is stored as a navigation result under a fixed key, and then the fragment pops
 * itself off the back stack. The cancel button goes back through the activity instead, so this
 * code sets no result in that case.
 */
package com.bramerel.editor.feature_sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.StickerTabsBindingBase
import insets.InsetsHelper
import app.lifecycle.setNavigationResult
import app.ui.InjectableFragment
import app.ui.StickerCategoryPagerAdapter
import androidx.navigation.fragment.findNavController
import com.bramerel.editor.evtenex.R
import fragments.EditorUiEvent
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider
import utils.LongComparisons

/**
 * Hosts the sticker pack tabs and returns the picked sticker to the editor as a navigation
 * result.
 */
class StickerSelectionFragment : InjectableFragment(), EditorUiEvent, StatusBarThemeProvider {

    private val viewModel by viewModels<StickerSelectionViewModel>()

    companion object {
        const val ZERO_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<StickerTabsBindingBase>(
            layoutInflater,
            R.layout.fragment_sticker_selection,
            container,
            false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view was inflated with DataBindingUtil in onCreateView, so bind finds its binding
        // here and the !! holds as long as that inflation stays the same.
        val binding: StickerTabsBindingBase = DataBindingUtil.bind<StickerTabsBindingBase>(view)!!

        val appBarInsets = InsetsHelper.Builder()
        appBarInsets.padding.add(LongComparisons.insetTypes(false, true, 251), 15)
        appBarInsets.applyToView(binding.appBar)

        // Each view gets its own builder, so the inset types chosen for the app bar are not also
        // applied to the pager.
        val viewPagerInsets = InsetsHelper.Builder()
        viewPagerInsets.padding.add(LongComparisons.insetTypes(true, false, 253), 15)
        viewPagerInsets.applyToView(binding.viewPager)

        binding.cancelButton.setOnClickListener { requireActivity().onBackPressed() }

        // Each emission starts over: old tabs are removed, a new adapter is built on the child
        // fragment manager, and the pager jumps to the first page without animation.
        viewModel.stickers.observe(viewLifecycleOwner) { state ->
            binding.tabLayout.removeAllTabs()
            binding.viewPager.adapter =
                StickerCategoryPagerAdapter(childFragmentManager, state.stickerCategories)
            // Keeps every category page alive once it is created, so moving between tabs does not
            // recreate pages.
            binding.viewPager.offscreenPageLimit = state.stickerCategories.size
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.viewPager.setCurrentItem(ZERO_INDEX, false)
        }

        viewModel.events.observe(viewLifecycleOwner) { data ->
            setNavigationResult("KEY_SELECTED_STICKER_RESULT", data)
            findNavController().popBackStack()
        }
    }

    override fun getStatusBarTheme(): StatusBarTheme {
        return StatusBarTheme(false)
    }

    override fun onReset() {}
}
