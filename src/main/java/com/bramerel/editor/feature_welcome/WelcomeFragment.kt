/*
 * Shows the welcome screen by inflating its binding, padding the bottom area for insets, and
 * wiring view-model LiveData, navigation results and the start button to dispatcher objects. State
 * and cover items flow from the view model into observers bound to the view lifecycle, so they
 * stop when the view is destroyed. A result from the subscription page is read back through the
 * navigation result stored for this destination.
 */
package com.bramerel.editor.feature_welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.welcome.WelcomeBinding
import com.bramerel.editor.evtenex.R
import dagger.hilt.android.AndroidEntryPoint
import fragments.VisibilityListener
import app.background.ui.ClickDispatcher
import app.background.ui.ObserverDispatcher
import app.background.ui.UiStateObserver
import insets.InsetsHelper
import javax.inject.Inject
import app.lifecycle.getNavigationResult
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider
import analytics.AnalyticsHolder as AnalyticsTracker
import ui.BaseFragment
import ui.NavigationHandler
import ui.SubscriptionResultHandler
import utils.LongComparisons as InsetTypes

@AndroidEntryPoint
class WelcomeFragment : BaseFragment(),
    VisibilityListener,
    StatusBarThemeProvider {

    @Inject
    lateinit var navigationHandler: NavigationHandler
    @Inject
    lateinit var eventTracker: AnalyticsTracker

    companion object{
        const val INITIAL_STATE = 0
    }

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and feeds both
     * observers registered in onViewCreated.
     */
    @get:JvmName("getViewModel") internal val viewModel: WelcomeFragmentViewModel by viewModels()


    override fun getStatusBarTheme(): StatusBarTheme
        = StatusBarTheme(
            isLight = false
        )


    override fun onVisibilityChanged() {
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = WelcomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view :View) {
        val binding = WelcomeBinding.bind(view)
        InsetsHelper.InsetsBuilder().apply {
            padding.add(InsetTypes.typesOf(true, false, 253), 15)
        }.applyTo(binding.bottomLayout)
        getNavigationResult(
            R.id.welcomeFragment,
            "KEY_SUBSCRIPTION_PAGE_RESULT",
            SubscriptionResultHandler(this)
        )
        // Observers use viewLifecycleOwner rather than the fragment, so a re-created view does not
        // collect duplicate observers.
        viewModel.stateView.observe(viewLifecycleOwner, UiStateObserver(binding, this, 3) )
        viewModel.itemsLiveData.observe(viewLifecycleOwner, ObserverDispatcher(binding, 5))
        // Lets the cover view receive the view's lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(binding.coverView)
        initListeners(binding)
    }




    private fun initListeners(binding :WelcomeBinding) {
        binding.startButton.setOnClickListener(
            ClickDispatcher(this, 9)
        )



    }





}
