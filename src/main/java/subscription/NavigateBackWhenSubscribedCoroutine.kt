package subscription

import androidx.activity.m_2
import com.bramerel.editor.feature_subscription.SubscriptionFragment
import kotlinx.coroutines.CoroutineScope
import navigation.setNavigationResult

class NavigateBackWhenSubscribedCoroutine(private val fragment: SubscriptionFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
            // Logs, waits 100, stores the result under KEY_SUBSCRIPTION_PAGE_RESULT, and only then
            // makes the final navigation call.
            fragment.viewModel.logResult(SubscriptionAction.SUBSCRIBED)
            AppUtils.delay(100)
            fragment.setNavigationResult(
                "KEY_SUBSCRIPTION_PAGE_RESULT",
                SubscriptionFragmentResult(SubscriptionAction.SUBSCRIBED)
            )
            m_2.g(fragment).m()
    }
}
