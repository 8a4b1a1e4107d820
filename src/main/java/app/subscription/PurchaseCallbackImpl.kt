/*
 * Bridges the purchase SDK callback to a suspended caller. A completed purchase marks the user
 * subscribed and resumes with the transaction and customer info. An error resumes with the error
 * and whether the user cancelled.
 */
package app.subscription

import com.bramerel.editor.data_subscription.model.PurchaseResult
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.CancellableContinuation

internal class PurchaseCallbackImpl(
    private val dataSource: SubscriptionDataSource,
    private val continuation: CancellableContinuation<PurchaseResult>
) : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
        // The flag is set before resuming, so the caller already sees it as true.
        dataSource.subscriptionState.value = true
        continuation.resume(PurchaseResult.Success(storeTransaction = storeTransaction, customerInfo = customerInfo), onCancellation = {})
    }

    override fun onError(error: PurchasesError, userCancelled: Boolean) {
        continuation.resume(PurchaseResult.Error(error, userCancelled), onCancellation = {})
    }
}
