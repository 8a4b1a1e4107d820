// Stand-in for the customer-info models of RevenueCat purchases-android 5.x: CustomerInfo,
// EntitlementInfos, EntitlementInfo and the deprecated PurchaserInfo.
package com.revenuecat.purchases

class CustomerInfo(
    val entitlements: EntitlementInfos,
    val activeSubscriptions: Set<String>,
)

class EntitlementInfos(val all: Map<String, EntitlementInfo>)

class EntitlementInfo(val identifier: String, val isActive: Boolean)

@Deprecated("Use CustomerInfo")
class PurchaserInfo(val customerInfo: CustomerInfo)
