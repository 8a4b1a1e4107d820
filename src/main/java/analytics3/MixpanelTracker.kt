package analytics3

import analytics2.AnalyticsEvent
import analytics2.Tracker
import analytics2.UserInfo
import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

// ──────────────────────────────────────────────
//  Mixpanel
// ──────────────────────────────────────────────

class MixpanelTracker(
    context: Context
) : Tracker {

    /**
     * The project token is a placeholder; events are queued by the SDK and sent when it flushes.
     */
    val mixpanel: MixpanelAPI = MixpanelAPI.getInstance(context.applicationContext, "YOUR_MIXPANEL_TOKEN", false)

    override fun trackEvent(event: AnalyticsEvent) {
        mixpanel.track(event.eventName, JSONObject(event.params.values as Map<*, *>))
    }

    override fun setUserInfo(info: UserInfo) {
        // Without a user id the SDK keeps its anonymous distinct id.
        info.userId?.let { mixpanel.identify(it) }
    }
}
