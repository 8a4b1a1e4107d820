/*
 * Inflates the settings screen, pads its root layout for insets, and attaches click listeners to
 * each row. It registers for a theme-selection result and redraws through data binding whenever
 * the view model's state changes. Several listener classes are reused across rows, each built with
 * this fragment and 0, 1 or 2 as its second argument. All wiring happens in onViewCreated, so it
 * is redone each time the view is recreated.
 */
package com.bramerel.editor.feature_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.hilt.fragments.SwitchingClickListener
import com.bramerel.editor.evtenex.R
import insets.InsetsHelper
import intents.SettingsIntentProvider
import app.lifecycle.getNavigationResult
import imagefilter.RenderContext
import ui.settings.SettingsBaseBinding
import app.settings.HiltFragmentBase
import app.settings.SettingsCardClickListener
import app.settings.SettingsClickListener
import app.settings.SettingsLinkClickListener
import app.settings.SettingsNotificationSwitchListener
import app.settings.SettingsOptionClickListener
import app.settings.SettingsSubscriptionClickListener
import app.settings.ThemeChangeHandler
import utils.LongComparisons.insetTypesOf

class SettingsFragment : HiltFragmentBase(), fragments.ResettableFragment {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var pageAdapter: RenderContext

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives configuration
     * changes while the fragment itself stays.
     */
    val viewModel : SettingsFragmentViewModel by viewModels()

    /**
     * Must be assigned before getLinkHandler is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsIntentProvider : SettingsIntentProvider

    /** The outside links the settings rows open. */
    fun getLinkHandler() : SettingsIntentProvider = settingsIntentProvider

    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?,
    ) : View {
        // The false flag leaves attaching the view to the fragment manager, which adds the
        // returned root itself.
        val view = SettingsBaseBinding.inflate(layoutInflater, container, false)
        return view.root
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        // Binds to the view returned by onCreateView, not a stored field, so the binding is held
        // only by the listeners and observer set up below.
        val binding = SettingsBaseBinding.bind(view)
        // Pad the root layout for the status bar insets on all sides
        val insetsBuilder = InsetsHelper.InsetsBuilder()
        insetsBuilder.paddingTypes.add(insetTypesOf(false, true, 251), 15)
        insetsBuilder.applyToView(binding.rootLayout)

        // Registered on every view creation, so a theme chosen on another screen comes back to
        // this destination under this key and goes to ThemeChangeHandler.
        getNavigationResult(
            R.id.settingsFragment,
            "KEY_APP_THEME_SELECTION_RESULT",
            ThemeChangeHandler(this),
        )

        binding.appThemeLayout.setOnClickListener(SwitchingClickListener(this, 14))

        binding.proBadgeText.setOnClickListener(SettingsLinkClickListener(this, 1))
        binding.proCard.setOnClickListener(SettingsSubscriptionClickListener(this, 1))
        binding.proCardLayout.setOnClickListener(SettingsCardClickListener(this, 1))
        binding.tryProButton.setOnClickListener(SettingsOptionClickListener(this, 1))
        binding.shareAppLayout.setOnClickListener(SettingsClickListener(this, 1))
        // A checked-change listener fires on any change of the switch state, including changes
        // made from code, not only taps.
        binding.notificationSwitch.setOnCheckedChangeListener(SettingsNotificationSwitchListener(this))

        binding.restoreSubscriptionLayout.setOnClickListener(SettingsLinkClickListener(this, 2))
        binding.cancelSubscriptionLayout.setOnClickListener(SettingsSubscriptionClickListener(this, 2))
        binding.giveFeedbackLayout.setOnClickListener(SettingsCardClickListener(this, 2))

        binding.followUsLayout.setOnClickListener(SettingsLinkClickListener(this, 0))
        binding.privacyPolicyLayout.setOnClickListener(SettingsSubscriptionClickListener(this, 0))
        binding.termsAndConditionsLayout.setOnClickListener(SettingsCardClickListener(this, 0))
        binding.rateUsLayout.setOnClickListener(SettingsOptionClickListener(this, 0))
        binding.userIdLayout.setOnClickListener(SettingsClickListener(this, 0))

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // receives the current state again when it restarts.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.setState(state)
            binding.executePendingBindings()
        }
    }
}
