// Stand-in for com.revenuecat.purchases.ProductType of RevenueCat purchases-android 5.x.
package com.revenuecat.purchases

enum class ProductType { SUBS, INAPP }
