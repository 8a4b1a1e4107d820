package app.welcome.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData

/**
 * From the welcome screen to the paywall, with the launch data the subscription screen reads
 * under "subscriptionLaunchData".
 */
data class NavigateToSubscription(
    val subscriptionLaunchData: SubscriptionFragmentLaunchData
) : NavDirections {

    override fun getActionId(): Int = R.id.action_welcomeFragment_to_navigation_subscription

    override fun getArguments(): Bundle = Bundle().apply {
        putParcelable("subscriptionLaunchData", subscriptionLaunchData)
    }
}
