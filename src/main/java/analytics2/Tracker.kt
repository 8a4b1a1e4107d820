/*
 * Contract each analytics backend implements to receive events and user info.
 */
package analytics2

interface Tracker {
    fun trackEvent(event: AnalyticsEvent)

    fun setUserInfo(info: UserInfo)
}
