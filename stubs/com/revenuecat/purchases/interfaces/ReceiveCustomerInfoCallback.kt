// Stand-in for com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback of RevenueCat purchases-android 5.x.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)
    fun onError(error: PurchasesError)
}
