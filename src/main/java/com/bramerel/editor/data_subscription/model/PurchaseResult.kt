/*
 * Outcome of a purchase attempt: Success carries the store transaction and customer info, while
 * Error carries the RevenueCat error.
 */
package com.bramerel.editor.data_subscription.model

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction

sealed interface PurchaseResult {
    data class Success(
        val storeTransaction: StoreTransaction,
        val customerInfo: CustomerInfo,
    ) : PurchaseResult
    /**
     * userCancelled separates a cancelled purchase from a real failure, and throwable is typed as
     * a PurchasesError, not a Throwable.
     */
    data class Error(
        val throwable: PurchasesError,
        val userCancelled: Boolean,
    ) : PurchaseResult
}
