/*
 * Adapts a Kotlin function to the billing library's ConsumeResponseListener, so a lambda receives
 * each consume result with its purchase token.
 */
package com.revenuecat.purchases.google

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener

internal class ConsumeResponseListenerWrapper(
    private val function: (BillingResult, String) -> Unit,
) : ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        // Forwards both arguments unchanged, adding no handling of its own.
        function.invoke(billingResult, purchaseToken)
    }
}
