/*
 * Pairs an event name with its parameters for dispatch to trackers.
 */
package analytics2

class AnalyticsEvent(
    val eventName: String,
    val params: EventParams
)
