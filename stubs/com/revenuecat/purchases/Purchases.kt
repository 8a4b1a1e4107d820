// Stand-in for com.revenuecat.purchases.Purchases of RevenueCat purchases-android 5.x (that line
// isn't served by Maven Central). There is no store and no RevenueCat backend offline, so it answers
// as for a user who hasn't paid: no active entitlement or subscription, and a purchase doesn't go
// through (StoreProblemError). The current offering is a fixed list of two packages, so the paywall
// has something to show. Only a test may mark the user as paid (setActiveEntitlementsForTesting).
package com.revenuecat.purchases

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.caching.DeviceCache
import com.revenuecat.purchases.common.log
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

class Purchases private constructor() {

    internal val deviceCache = DeviceCache()
    internal val allowSharingPlayStoreAccount = false
    internal val finishTransactions = true

    private var activeEntitlements: Set<String> = emptySet()

    private val offering = Offering(
        "default",
        listOf(
            Package("\$rc_annual", StoreProduct("evtenex_pro_yearly", 29_990_000L, "USD", "P1Y", null)),
            Package("\$rc_monthly", StoreProduct("evtenex_pro_monthly", 4_990_000L, "USD", "P1M", "P3D")),
        )
    )

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    fun getOfferings(listener: ReceiveOfferingsCallback) {
        listener.onReceived(Offerings(offering, mapOf(offering.identifier to offering)))
    }

    fun purchasePackage(activity: Activity, packageToPurchase: Package, listener: PurchaseCallback) {
        log(LogIntent.GOOGLE_ERROR, "No store on this device: ${packageToPurchase.product.sku} is not bought")
        listener.onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "Billing is not available"), false)
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    /** No backend to post to: the purchases stay unsent. */
    internal fun postPurchases(
        purchases: List<StoreTransaction>,
        allowSharingPlayStoreAccount: Boolean,
        consumeAllTransactions: Boolean,
        appUserID: String,
    ) {
        log(LogIntent.GOOGLE_ERROR, "No backend: ${purchases.size} purchase(s) of $appUserID not posted")
    }

    /** Tests only: the given entitlements become active (a paid user). */
    @VisibleForTesting
    fun setActiveEntitlementsForTesting(vararg identifiers: String) {
        activeEntitlements = identifiers.toSet()
    }

    private fun customerInfo() = CustomerInfo(
        EntitlementInfos(activeEntitlements.associateWith { EntitlementInfo(it, isActive = true) }),
        if (activeEntitlements.isEmpty()) emptySet() else setOf(offering.availablePackages.first().product.sku),
    )

    companion object {
        @JvmStatic
        val sharedInstance: Purchases by lazy { Purchases() }
    }
}
