// Stand-in for com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener of RevenueCat purchases-android 5.x.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo

interface UpdatedCustomerInfoListener {
    fun onReceived(customerInfo: CustomerInfo)
}
