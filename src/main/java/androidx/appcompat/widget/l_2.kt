package androidx.appcompat.widget

import app.subscription.RestoreErrorCallback
import app.subscription.RestoreSuccessCallback
import app.subscription.SubscriptionDataSource
import app.subscription.reloadSubscriberInfo
import com.bramerel.editor.data_subscription.model.RestoreResult
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The premium reader the view models share (it stands under the name the code uses): b is the
 * RevenueCat subscription data source. Premium means an active entitlement there.
 */
class l_2(@JvmField val b: SubscriptionDataSource) {

    /**
     * Asks RevenueCat again and returns whether the user is subscribed now.
     */
    suspend fun c(): Boolean {
        b.reloadSubscriberInfo()
        return b.subscriptionState.value
    }

    /**
     * Whether the user is subscribed, as it changes.
     */
    fun d(): Flow<Boolean> = b.subscriptionState

    /** The names the template screens read [d] by. */
    fun isUserSubscribed(): Flow<Boolean> = d()
    val igaProFeatureFeed: Flow<Boolean> get() = d()

    /**
     * Restores earlier purchases; a found subscription makes the user subscribed.
     */
    suspend fun g(): RestoreResult = suspendCancellableCoroutine { continuation ->
        Purchases.sharedInstance.restorePurchasesWith(
            RestoreErrorCallback(continuation),
            RestoreSuccessCallback(b, continuation)
        )
    }
}
