// Stand-in for the RevenueCat 5.x internal that the tree's UpdatePendingPurchaseQueueLambda reads:
// the Purchases whose pending-purchase queue is being updated.
package com.revenuecat.purchases

internal class UpdatePendingPurchaseQueueCallback(val purchases: Purchases)
