/*
 * Receives store purchases keyed by hashed token, logs each type and hash, and then posts to the
 * backend only the active purchases the device cache does not yet hold. The cache and the posting
 * settings come from callback.purchases, and the user ID is fixed at construction.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log
import com.revenuecat.purchases.models.StoreTransaction

internal class UpdatePendingPurchaseQueueLambda(
    private val appUserID: String,
    private val callback: UpdatePendingPurchaseQueueCallback,
) : (Map<String, StoreTransaction>) -> Unit {
    override fun invoke(purchasesByHashedToken: Map<String, StoreTransaction>) {
        for ((hash, purchase) in purchasesByHashedToken) {
            log(LogIntent.DEBUG, "Purchase of type %s with hash %s".format(purchase.type, hash))
        }

        // The cache is given the current token hashes before it is asked which purchases it lacks,
        // so the second call works on the pruned cache.
        callback.purchases.deviceCache.cleanPreviouslySentTokens(purchasesByHashedToken.keys)
        val activePurchasesNotSent =
            callback.purchases.deviceCache.getActivePurchasesNotInCache(purchasesByHashedToken)

        callback.purchases.postPurchases(
            activePurchasesNotSent,
            callback.purchases.allowSharingPlayStoreAccount,
            callback.purchases.finishTransactions,
            appUserID,
        )
    }
}
