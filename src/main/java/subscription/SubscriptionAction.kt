/*
 * Enumerates four subscription screen outcomes: cancel, back, subscribed, restored.
 */
package subscription

enum class SubscriptionAction {
    CANCEL_BUTTON, BACK_BUTTON, SUBSCRIBED, SUBSCRIPTION_RESTORED
}
