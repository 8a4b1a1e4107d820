// Stand-in for com.revenuecat.purchases.models.StoreTransaction of RevenueCat purchases-android 5.x.
package com.revenuecat.purchases.models

import com.revenuecat.purchases.ProductType

class StoreTransaction(val type: ProductType, val purchaseToken: String)
