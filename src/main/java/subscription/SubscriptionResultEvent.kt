/*
 * Models a purchase attempt's progress: loading, success, or failure carrying its error.
 */
package subscription

sealed interface SubscriptionResultEvent {
    object Loading : SubscriptionResultEvent
    object Success : SubscriptionResultEvent
    data class Error(val error: Throwable) : SubscriptionResultEvent
}
