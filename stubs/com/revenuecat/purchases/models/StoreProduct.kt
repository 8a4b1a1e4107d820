// Stand-in for com.revenuecat.purchases.models.StoreProduct of RevenueCat purchases-android 5.x:
// the fields the paywall reads. Periods are ISO 8601 (P1M, P1Y, P3D).
package com.revenuecat.purchases.models

class StoreProduct(
    val sku: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val subscriptionPeriod: String?,
    val freeTrialPeriod: String?,
)
