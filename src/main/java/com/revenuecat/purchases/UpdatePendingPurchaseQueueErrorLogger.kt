/*
 * Logs the message of each PurchasesError it receives, using the Google-error log intent, wherever
 * a (PurchasesError) -> Unit callback is expected.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log

internal object UpdatePendingPurchaseQueueErrorLogger : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        log(LogIntent.GOOGLE_ERROR, error.message)
    }
}
