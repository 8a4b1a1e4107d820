// Stand-in for com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback of RevenueCat purchases-android 5.x.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.Offerings

interface ReceiveOfferingsCallback {
    fun onReceived(offerings: Offerings)
    fun onError(error: PurchasesError)
}
