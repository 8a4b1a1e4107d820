/*
 * Shows the subscription paywall: it logs where the screen was opened from, wires the paywall
 * layout's buttons, lists and insets, then renders each SubscriptionViewModel state as it arrives.
 * Purchase, restore and reload requests run in the view model's scope, while leaving the screen
 * runs in the fragment's lifecycle scope. A successful subscription or a restore result of true
 * launches a navigation coroutine that closes the screen. The back button logs BACK_BUTTON and
 * hands back a SubscriptionFragmentResult before navigating up.
 */
package com.bramerel.editor.feature_subscription

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics2.AnalyticsEvent
import analytics2.EventParams
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData
import com.bramerel.editor.evtenex.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PaywallBinding
import fragments.EditorUiEvent
import insets.InsetsHelper as InsetsApplier
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import result.Result
import subscription.CancelNavigationCoroutine
import subscription.NavigateBackWhenRestoredCoroutine
import subscription.NavigateBackWhenSubscribedCoroutine
import subscription.SubscriptionResultEvent
import subscription.loadPackages
import subscription.restorePurchase
import subscription.subscribe
import intents.SettingsIntentProvider as PaywallLauncher
import app.lifecycle.setNavigationResult
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider
import subscription.PackageSelectionHandler
import subscription.SubscriptionAction
import subscription.SubscriptionFeatureCoverAdapter
import subscription.SubscriptionFragmentArgs
import subscription.SubscriptionBaseFragment as SubscriptionFragmentBase
import subscription.SubscriptionFragmentResult
import subscription.SubscriptionPackageAdapter
import app.touch.RecyclerScrollHelper
import dev.chrisbanes.insetter.windowInsetTypesOf

@AndroidEntryPoint
class SubscriptionFragment : SubscriptionFragmentBase(), EditorUiEvent, StatusBarThemeProvider {
    override fun getStatusBarTheme(): StatusBarTheme {
        return StatusBarTheme(isLight = false)
    }

    /**
     * Scoped to this fragment, so it outlives each destroyed view and its viewModelScope keeps
     * running work launched from the click handlers.
     */
    val viewModel by viewModels<SubscriptionViewModel>()
    private val subscriptionFragmentNavArgs by navArgs<SubscriptionFragmentArgs>()

    /**
     * Attached to the covers list of each new view in onViewCreated and detached when that view is
     * destroyed.
     */
    private val layoutHelper = RecyclerScrollHelper()
    private val onBackPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Runs only while the fragment is at least started, and is cancelled if the fragment
            // is destroyed during the 100 ms wait, in which case no result is set and no
            // navigation happens.
            lifecycleScope.launchWhenStarted {
                viewModel.logResult(SubscriptionAction.BACK_BUTTON)
                delay(100L)
                setNavigationResult(
                    "KEY_SUBSCRIPTION_PAGE_RESULT",
                    SubscriptionFragmentResult(SubscriptionAction.BACK_BUTTON)
                )
                findNavController().navigateUp()
            }
        }
    }

    fun onSettingsClosed() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as owner, the callback acts only while the fragment is started and is
        // removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val analytics = viewModel.analytics
        val subscriptionLaunchData = subscriptionFragmentNavArgs.subscriptionLaunchData
        val params = EventParams()
        // The when is an expression over every launch data case, so a new case needs an origin
        // string here before the code compiles; opening from the settings card, for example, sends
        // origin settings_card.
        params.values["origin"] = when (subscriptionLaunchData) {
            is SubscriptionFragmentLaunchData.FilterItem -> "filter_item"
            SubscriptionFragmentLaunchData.InitialLogin -> "welcome"
            is SubscriptionFragmentLaunchData.TemplateItem -> "template_item"
            SubscriptionFragmentLaunchData.ProjectItem -> "project_item"
            SubscriptionFragmentLaunchData.ProjectsToolbarBadge -> "project_toolbar"
            SubscriptionFragmentLaunchData.SettingsCard -> "settings_card"
            SubscriptionFragmentLaunchData.TemplatesToolbarBadge -> "templates_toolbar"
            SubscriptionFragmentLaunchData.SettingsToolbarBadge -> "settings_toolbar"
            SubscriptionFragmentLaunchData.SettingsBecomePro -> "settings_item"
            SubscriptionFragmentLaunchData.Segmentation -> "segmentation"
            SubscriptionFragmentLaunchData.TemplatesDetailToolbarBadge -> "templates_detail_toolbar"
            is SubscriptionFragmentLaunchData.FontItem -> "font_item"
        }
        // Sent from onCreate, so it fires again when the fragment itself is recreated, but not
        // when only its view is.
        analytics.analytics.trackEvent(AnalyticsEvent("subscription_shown", params))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PaywallBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Undoes the attach from onViewCreated, so the helper keeps no hold on the covers list of
        // a destroyed view.
        layoutHelper.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fetches the binding for the view inflated in onCreateView; the non-null assertion throws
        // if that view has no data binding layout.
        val binding = DataBindingUtil.bind<PaywallBinding>(view)!!
        val insetsBuilder = InsetsApplier.Builder()
        // Pad the root layout on all four sides (15) for the status and navigation bars
        insetsBuilder.padding.add(windowInsetTypesOf(navigationBars = true, statusBars = true), 15)
        insetsBuilder.applyToView(binding.rootLayout)

        layoutHelper.attach(binding.coversList)
        layoutHelper.scheduleRunnable()

        featureCoverAdapter.onItemClick = PackageSelectionHandler(this)
        with(binding) {
            retryButton.setOnClickListener { retryLoadingPackages() }
            // Leaving runs in lifecycleScope and is dropped if the fragment is destroyed first,
            // while purchase and restore below run in viewModelScope and continue past view
            // destruction.
            cancelButton.setOnClickListener { lifecycleScope.launch(block = CancelNavigationCoroutine(this@SubscriptionFragment)) }
            purchaseLayout.setOnClickListener { viewModel.viewModelScope.launch { viewModel.subscribe(requireActivity()) } }
            privacyText.setOnClickListener { openPrivacyPolicy() }
            termsText.setOnClickListener { openTermsOfUse() }
            restoreText.setOnClickListener { viewModel.viewModelScope.launch { viewModel.restorePurchase() } }
            // packagesList takes the SubscriptionPackageAdapter and coversList the
            // SubscriptionFeatureCoverAdapter.
            packagesList.adapter = featureCoverAdapter
            coversList.adapter = featureListAdapter
        }

        // Observed with the view's lifecycle, so updates stop when the view is destroyed and the
        // latest state is delivered again to the next view.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.setState(state)
            featureCoverAdapter.submitList(state.packages)
            // A purchase or a restore that found a subscription closes the paywall.
            if (state.subscriptionResultEvent == SubscriptionResultEvent.Success) {
                lifecycleScope.launch(block = NavigateBackWhenSubscribedCoroutine(this))
            } else if ((state.restoreResult as? Result.Success)?.data == true) {
                lifecycleScope.launch(block = NavigateBackWhenRestoredCoroutine(this))
            }
        }
        // Covers come from their own LiveData, so the cover list fills independently of package
        // state updates.
        viewModel.featureCovers.observe(viewLifecycleOwner) { covers ->
            featureListAdapter.submitList(covers)
        }
    }

    /**
     * Injected by Hilt when the fragment attaches, before any click handler set in onViewCreated
     * can use it.
     */
    @Inject
    lateinit var paywallLauncher: PaywallLauncher

    // Adapter holding subscription packages
    val featureCoverAdapter = SubscriptionPackageAdapter()

    // Adapter holding feature covers
    val featureListAdapter = SubscriptionFeatureCoverAdapter()

    companion object {
        const val REQUEST_INDEX = 0
    }

    private fun retryLoadingPackages() {
        // Bound to the retry button; the reload runs in viewModelScope, so it is not cancelled
        // when the view goes away.
        viewModel.viewModelScope.launch { viewModel.loadPackages() }
    }

    private fun openPrivacyPolicy() {
        startActivity(paywallLauncher.linkIntent)
    }

    private fun openTermsOfUse() {
        // Unlike the privacy link, this link is opened by the launcher itself, given the current
        // activity.
        paywallLauncher.openOtherLink(requireActivity())
    }

}
