/*
 * Holds the paywall's view state and a fixed list of feature covers built once at construction,
 * which also starts loading packages; logResult reports the user's final action to analytics.
 */
package com.bramerel.editor.feature_subscription

import androidx.appcompat.widget.l_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHolder
import analytics2.AnalyticsEvent
import analytics2.EventParams
import com.bramerel.editor.evtenex.R
import dispatchers.AppDispatcher
import kotlinx.coroutines.launch
import subscription.loadPackages
import subscription.SubscriptionAction
import subscription.SubscriptionFeatureCoverItemViewState
import subscription.SubscriptionFragmentViewState

class SubscriptionViewModel(
    val resources: l_2,
    billingDispatcher: AppDispatcher,
    val analytics: AnalyticsHolder
) : ViewModel() {

    /**
     * Starts with no value, so observers get nothing and currentState throws until a state is set.
     */
    val mutableState = MutableLiveData<SubscriptionFragmentViewState>()
    val state = mutableState
    val featureCovers: MutableLiveData<ArrayList<SubscriptionFeatureCoverItemViewState>>

    init {
        // Entries are in display order: templates, stickers, fonts, filters.
        val covers = arrayListOf<SubscriptionFeatureCoverItemViewState>()
        covers.apply {
            add(
                SubscriptionFeatureCoverItemViewState(
                    R.drawable.feature_cover_templates,
                    R.string.subscription_feature_cover_one_title
                )
            )
            add(
                SubscriptionFeatureCoverItemViewState(
                    R.drawable.feature_cover_stickers,
                    R.string.subscription_feature_cover_three_title
                )
            )
            add(
                SubscriptionFeatureCoverItemViewState(
                    R.drawable.feature_cover_fonts,
                    R.string.subscription_feature_cover_two_title
                )
            )
            add(
                SubscriptionFeatureCoverItemViewState(
                    R.drawable.feature_cover_filters,
                    R.string.subscription_feature_cover_four_title
                )
            )
        }
        // Doubles the list of covers eleven times
        for (z in 0..<11) {
            // Each pass appends the list to itself, so the size goes 4, 8, 16 up to 4 × 2^11 =
            // 8192, the four covers repeating in order.
            covers.addAll(covers)
        }
        featureCovers = MutableLiveData(covers)
        // Launched after featureCovers is assigned, so every field is set before the load starts.
        viewModelScope.launch { loadPackages() }
    }

    fun logResult(subscriptionResultState: SubscriptionAction) {
        val tracker = analytics.analytics
        val params = EventParams()
        // The enum name in lower case, for example BACK_BUTTON becomes back_button.
        params.values["result"] = subscriptionResultState.name.lowercase()
        tracker.trackEvent(AnalyticsEvent("subscription_result", params))
    }

    val currentState: SubscriptionFragmentViewState
        get() = mutableState.value!!
}
