/*
 * Suspend block for a restored subscription. It logs SUBSCRIPTION_RESTORED, pauses 100 ms,
 * publishes a matching SubscriptionFragmentResult under the subscription result key, and then
 * leaves the screen by popping the back stack.
 */
package subscription

import androidx.navigation.fragment.findNavController
import com.bramerel.editor.feature_subscription.SubscriptionFragment
import kotlinx.coroutines.CoroutineScope
import app.lifecycle.setNavigationResult
import kotlinx.coroutines.delay

class NavigateBackWhenRestoredCoroutine(private val fragment: SubscriptionFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.logResult(SubscriptionAction.SUBSCRIPTION_RESTORED)
        delay(100)
        fragment.setNavigationResult(
            "KEY_SUBSCRIPTION_PAGE_RESULT",
            SubscriptionFragmentResult(
                SubscriptionAction.SUBSCRIPTION_RESTORED
            )
        )
        fragment.findNavController().popBackStack()
    }
}
