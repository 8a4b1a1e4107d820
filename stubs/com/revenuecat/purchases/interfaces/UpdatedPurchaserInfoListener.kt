// Stand-in for com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener of RevenueCat purchases-android 5.x.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.PurchaserInfo

interface UpdatedPurchaserInfoListener {
    fun onReceived(purchaserInfo: PurchaserInfo)
}
