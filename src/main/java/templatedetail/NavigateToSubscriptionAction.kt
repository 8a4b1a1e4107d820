package templatedetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData

/**
 * From the pack detail screen to the paywall, with what led there (a pro template, the toolbar
 * badge).
 */
class NavigateToSubscriptionAction(
    val subscriptionLaunchData: SubscriptionFragmentLaunchData
) : NavDirections {
    override fun getActionId(): Int = R.id.action_templatePackDetailFragment_to_navigation_subscription

    override fun getArguments(): Bundle =
        Bundle().apply { putParcelable("subscriptionLaunchData", subscriptionLaunchData) }
}
