/*
 * Suspend block run when the user cancels the subscription screen. It logs the cancel action,
 * waits 100 ms, stores a CANCEL_BUTTON result under the subscription result key, and pops the back
 * stack.
 */
package subscription

import androidx.navigation.fragment.findNavController
import com.bramerel.editor.feature_subscription.SubscriptionFragment
import kotlinx.coroutines.CoroutineScope
import app.lifecycle.setNavigationResult
import kotlinx.coroutines.delay

class CancelNavigationCoroutine(private val fragment: SubscriptionFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.logResult(SubscriptionAction.CANCEL_BUTTON)
        delay(100)
        // The result is stored before the pop. The key string must match the one the receiving
        // screen reads.
        fragment.setNavigationResult(
            "KEY_SUBSCRIPTION_PAGE_RESULT",
            SubscriptionFragmentResult(SubscriptionAction.CANCEL_BUTTON)
        )
        fragment.findNavController().popBackStack()
    }
}
