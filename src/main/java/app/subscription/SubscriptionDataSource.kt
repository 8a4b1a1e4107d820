/*
 * Holds the subscription flag as a StateFlow that starts false and is written by the init, reload,
 * purchase and restore helpers. isSubscribed turns the callback-based customer-info request into a
 * suspend call.
 */
package app.subscription

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class SubscriptionDataSource(
    internal val scope: CoroutineScope
) {
    val subscriptionState = MutableStateFlow(false)

    internal suspend fun isSubscribed(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            Purchases.sharedInstance.getCustomerInfo(object :
                ReceiveCustomerInfoCallback {
                override fun onReceived(customerInfo: CustomerInfo) {
                    // Counts as subscribed when at least one entitlement is active. With no
                    // entitlements, any() gives false.
                    val isSubscribed = customerInfo.entitlements.all.values.any { entitlementInfo ->
                        entitlementInfo.isActive
                    }

                    continuation.resume(isSubscribed, onCancellation = {})
                }

                override fun onError(error: PurchasesError) {
                    // A failed lookup returns false instead of throwing, so a reload after an
                    // error clears the flag.
                    continuation.resume(false, onCancellation = {})
                }
            })
        }
    }

}
