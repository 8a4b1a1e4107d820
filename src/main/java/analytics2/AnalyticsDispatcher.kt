/*
 * Fans each analytics event and user-info update out to a fixed set of three trackers, all built
 * from the context at construction.
 */
package analytics2

import android.content.Context
import analytics3.MixpanelTracker
import app.analytics3.FirebaseAnalyticsTracker
import flurry.FlurryProvider

class AnalyticsDispatcher(
    context: Context,
    private val userInfoProvider: UserInfoProvider
) {

    private val trackers: Set<Tracker>

    init {
        // mutableSetOf keeps insertion order, so the loops below visit trackers in the order they
        // are added here.
        val set = mutableSetOf<Tracker>()
        set.add(FirebaseAnalyticsTracker(context))
        set.add(MixpanelTracker(context))
        set.add(FlurryProvider(context))
        trackers = set
    }

    fun updateUserInfo() {
        for (tracker in trackers) {
            tracker.setUserInfo(userInfoProvider.getUserInfo())
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        for (tracker in trackers) {
            tracker.trackEvent(event)
        }
    }
}
