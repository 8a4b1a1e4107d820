package subscription

import androidx.activity.m_2
import com.bramerel.editor.feature_subscription.SubscriptionFragment
import kotlinx.coroutines.CoroutineScope
import navigation.setNavigationResult

class NavigateBackWhenRestoredCoroutine(private val fragment: SubscriptionFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same sequence as the subscribed path, with SUBSCRIPTION_RESTORED as both the logged and
        // the stored action.
        fragment.viewModel.logResult(SubscriptionAction.SUBSCRIPTION_RESTORED)
        AppUtils.delay(100)
        fragment.setNavigationResult(
            "KEY_SUBSCRIPTION_PAGE_RESULT",
            SubscriptionFragmentResult(
                SubscriptionAction.SUBSCRIPTION_RESTORED
            )
        )
        m_2.g(fragment).m()
    }
}
