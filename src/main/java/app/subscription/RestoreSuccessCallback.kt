/*
 * On a successful restore, checks whether any subscription is active and resumes the waiting
 * caller with that flag.
 */
package app.subscription

import com.bramerel.editor.data_subscription.model.RestoreResult
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.CancellableContinuation

internal class RestoreSuccessCallback(
    private val dataSource: SubscriptionDataSource,
    private val continuation: CancellableContinuation<RestoreResult>
) : Function1<CustomerInfo, Unit> {

    override fun invoke(info: CustomerInfo) {
        val isSubscribed = info.activeSubscriptions.isNotEmpty()
        // The flag is only ever raised here, so a restore with no active subscription keeps an
        // earlier true value.
        if (isSubscribed) {
            dataSource.subscriptionState.value = true
        }
        continuation.resume(RestoreResult.Success(hasSubscription = isSubscribed), onCancellation = {})
    }
}
