/*
 * Seeds subscriptionState with a fresh entitlement check.
 */
package app.subscription

internal suspend fun SubscriptionDataSource.initialize() {
    subscriptionState.value = isSubscribed()
}
