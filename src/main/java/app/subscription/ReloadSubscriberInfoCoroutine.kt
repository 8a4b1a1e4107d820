/*
 * Re-queries customer info and overwrites subscriptionState, which can turn it false.
 */
package app.subscription

internal suspend fun SubscriptionDataSource.reloadSubscriberInfo() {
    subscriptionState.value = isSubscribed()
}
