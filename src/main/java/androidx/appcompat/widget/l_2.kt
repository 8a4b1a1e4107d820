package androidx.appcompat.widget

import app.subscription.RestoreErrorCallback
import app.subscription.RestoreSuccessCallback
import app.subscription.SubscriptionDataSource
import com.bramerel.editor.data_subscription.model.RestoreResult
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The app's subscription repository, which the build gave this name in this package: whether the
 * user is subscribed, now ([c]) and as it changes ([d]), and restoring purchases ([g]), all over
 * the billing data source [b].
 */
class l_2(@JvmField val b: SubscriptionDataSource) {

    /** Asks the billing backend now; a failed lookup counts as not subscribed. */
    suspend fun c(): Boolean = b.isSubscribed()

    /** The last known subscription state; false until it is first fetched. */
    fun d(): Flow<Boolean> = b.subscriptionState

    suspend fun g(): RestoreResult = suspendCancellableCoroutine { continuation ->
        Purchases.sharedInstance.restorePurchasesWith(
            RestoreErrorCallback(continuation),
            RestoreSuccessCallback(b, continuation)
        )
    }
}
