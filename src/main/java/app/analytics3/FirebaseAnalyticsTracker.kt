/*
 * Forwards analytics events and user identity to Firebase Analytics through the Tracker interface.
 * trackEvent fills a Bundle from the event's parameter values and logs it under the event name,
 * and setUserInfo sets the Firebase user id.
 */
package app.analytics3

import analytics2.AnalyticsEvent
import analytics2.Tracker
import analytics2.UserInfo
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import bindingutils.ImageBindingAdapters

// ──────────────────────────────────────────────
//  Firebase Analytics
// ──────────────────────────────────────────────

class FirebaseAnalyticsTracker(
    context: Context
) : Tracker {

    val analytics = FirebaseAnalytics.getInstance(context.applicationContext)

    override fun trackEvent(event: AnalyticsEvent) {

        // An empty event name is logged as "unknown".
        val name = event.eventName.ifEmpty { "unknown" }

        val bundle = Bundle()
        ImageBindingAdapters.copyToBundle(event.params.values, bundle)


        analytics.logEvent(
            name,
            bundle
        )
    }

    override fun setUserInfo(userInfo: UserInfo) {
        analytics.setUserId(userInfo.userId)
    }
}
