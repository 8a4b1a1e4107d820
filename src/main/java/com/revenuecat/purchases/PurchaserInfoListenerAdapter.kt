/*
 * Forwards each CustomerInfo update to an older UpdatedPurchaserInfoListener, wrapping it in a new
 * PurchaserInfo before passing it on.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener

private class PurchaserInfoListenerAdapter(
    private val listener: UpdatedPurchaserInfoListener,
) : UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        listener.onReceived(PurchaserInfo(customerInfo))
    }
}
