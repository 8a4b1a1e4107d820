/*
 * Screen for picking a background. It inflates a tabbed layout, wires the cancel button, pads the
 * app bar by window insets and reports page changes to a BackgroundPageListener. The view model's
 * group list goes to a UiStateObserver holding the binding, while the picked item goes to an
 * ObserverDispatcher holding this fragment.
 */
package com.bramerel.editor.feature_background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.background.ui.ClickDispatcher as BackgroundClickDispatcher
import app.background.ui.BackgroundPageListener
import app.background.ui.BaseHiltFragment
import app.background.ui.ObserverDispatcher
import app.background.ui.UiStateObserver
import insets.InsetsHelper
import app.binding2.MainTabsBinding
import fragments.Refreshable
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider
import utils.LongComparisons

class BackgroundSelectionFragment : BaseHiltFragment(), Refreshable,
    StatusBarThemeProvider {
    private val viewModel: BackgroundSelectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not the parameter, and leaves attaching
        // the view to the fragment manager.
        return MainTabsBinding.inflate(layoutInflater, container, false)
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind reuses or creates the binding for this root; the !! relies on the view being
        // inflated from MainTabsBinding above.
        val binding: MainTabsBinding = DataBindingUtil.bind<MainTabsBinding>(view)!!

        binding.imageViewCancel.setOnClickListener(BackgroundClickDispatcher(this, 0))

        // Pad the app bar by the selected window insets
        val insetsBuilder = InsetsHelper.InsetsBuilder()
        val insetTypes = LongComparisons.insetTypes(false, true, 251)
        insetsBuilder.padding.add(insetTypes, 15)
        insetsBuilder.applyToView(binding.appBarLayout)

        // viewLifecycleOwner ends these observers with the view, so a recreated view does not
        // stack duplicates.
        viewModel.groupsData.observe(viewLifecycleOwner, UiStateObserver(binding, this, 0))
        viewModel.groupsLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 0))

        binding.viewPager.addOnPageChangeListener(BackgroundPageListener(this))
    }

    override fun getStatusBarTheme(): StatusBarTheme {
        return StatusBarTheme(false)
    }

    override fun onRefresh() {}

    companion object {
        const val DEFAULT_TAB: Int = 0
    }
}
