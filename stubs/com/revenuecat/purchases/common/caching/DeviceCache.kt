// Stand-in for com.revenuecat.purchases.common.caching.DeviceCache of RevenueCat purchases-android
// 5.x: the hashed purchase tokens already sent to the backend (kept in memory).
package com.revenuecat.purchases.common.caching

import com.revenuecat.purchases.models.StoreTransaction

internal class DeviceCache {
    private val sentTokens = mutableSetOf<String>()

    @Synchronized
    fun cleanPreviouslySentTokens(hashedTokens: Set<String>) {
        sentTokens.retainAll(hashedTokens)
    }

    @Synchronized
    fun getActivePurchasesNotInCache(hashedTokens: Map<String, StoreTransaction>): List<StoreTransaction> =
        hashedTokens.filterKeys { it !in sentTokens }.values.toList()
}
