// Stand-in for the Kotlin helpers of RevenueCat purchases-android 5.x (ListenerConversions.kt): the
// lambda forms of getOfferings and restorePurchases.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback

/**
 * Neither helper here gives onError a default, unlike RevenueCat's, so callers must always pass
 * it.
 */
fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit,
    onSuccess: (offerings: Offerings) -> Unit,
) {
    getOfferings(object : ReceiveOfferingsCallback {
        override fun onReceived(offerings: Offerings) = onSuccess(offerings)
        override fun onError(error: PurchasesError) = onError(error)
    })
}

fun Purchases.restorePurchasesWith(
    onError: (error: PurchasesError) -> Unit,
    onSuccess: (customerInfo: CustomerInfo) -> Unit,
) {
    restorePurchases(object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) = onSuccess(customerInfo)
        override fun onError(error: PurchasesError) = onError(error)
    })
}
