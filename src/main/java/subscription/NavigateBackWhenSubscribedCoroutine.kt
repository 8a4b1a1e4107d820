/*
 * Suspend block for a completed subscription. It follows the same sequence as the cancel and
 * restore blocks: it logs SUBSCRIBED, delays 100 ms, stores the result under the shared key, and
 * pops the back stack.
 */
package subscription

import androidx.navigation.fragment.findNavController
import com.bramerel.editor.feature_subscription.SubscriptionFragment
import kotlinx.coroutines.CoroutineScope
import app.lifecycle.setNavigationResult
import kotlinx.coroutines.delay

class NavigateBackWhenSubscribedCoroutine(private val fragment: SubscriptionFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
            fragment.viewModel.logResult(SubscriptionAction.SUBSCRIBED)
            delay(100)
            fragment.setNavigationResult(
                "KEY_SUBSCRIPTION_PAGE_RESULT",
                SubscriptionFragmentResult(SubscriptionAction.SUBSCRIBED)
            )
            fragment.findNavController().popBackStack()
    }
}
