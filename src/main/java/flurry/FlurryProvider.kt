/*
 * Adapts the app's Tracker interface to the Flurry agent: construction initializes the SDK once
 * per process, guarded by FlurryAgentImpl.initialized, and later calls forward user ids and
 * events. Initialization stores the application context and API key and subscribes each
 * ListenerHub listener to its matching provider. It submits register, start, enable, launch and
 * finish tasks to the agent in that order. Both tracking methods do nothing while FlurryFlags is
 * off, and event parameters are sent as strings.
 */
package flurry

import analytics2.AnalyticsEvent
import analytics2.Tracker
import analytics2.UserInfo
import android.content.Context
import android.text.TextUtils
import app.analytics.AnalyticsLogger
import app.analytics.Constants
import app.analytics.FlurryFlags
import app.analytics2.AppContextHolder
import app.analytics2.EventRecord
import app.analytics2.FlurryAgentImpl
import app.analytics2.ListenerHub
import app.analytics2.ProviderHolder
import app.analytics2.Scheduler
import app.config.ApiKeyConfig
import app.flurry.FlurryEventCode
import java.util.HashMap
import java.util.Objects

class FlurryProvider(context: Context) : Tracker {

    /**
     * All setup runs from the constructor; creating a second FlurryProvider only logs that Flurry
     * is already initialized and leaves the agent untouched.
     */
    init {
        val modules = ArrayList<Any>()
        val buildVersion = Constants.buildVersion

        // If flag is set, initialize the Flurry SDK
        if (FlurryFlags.isEnabled()) {

            // Check if api key specified
            if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
                throw IllegalArgumentException("API key not specified")
            }

            // Set api key
            AppContextHolder.applicationContext = context.applicationContext
            // The key is stored before any task is submitted, because the fallback further down
            // copies apiKey into currentApiKey.
            ApiKeyConfig.getInstance().apiKey = "YOUR_FLURRY_API_KEY"

            val agentImpl = FlurryAgentImpl.getInstance()
            if (FlurryAgentImpl.initialized.get()) {
                AnalyticsLogger.log(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized")
            } else {
                AnalyticsLogger.log(2, "FlurryAgentImpl", "Initializing Flurry SDK")
                if (FlurryAgentImpl.initialized.get()) {
                    AnalyticsLogger.log(2, "FlurryAgentImpl", "Overridden call to register. Flurry is already initialized")
                }
                agentImpl.modules = modules
                Scheduler.init()
                // Registration is queued with the same modules list assigned to the agent just
                // above, so both refer to one list.
                agentImpl.submit(FlurryAgentImpl.RegisterTask(context, modules))

                val hub: ListenerHub
                // The hub is created lazily under a lock on its class, so concurrent initializers
                // share a single ListenerHub.
                synchronized(ListenerHub::class.java) {
                    if (ListenerHub.instance == null) {
                        ListenerHub.instance = ListenerHub()
                    }
                    hub = ListenerHub.instance!!
                }

                // Subscribe the listeners to their providers
                val holder = ProviderHolder.getInstance()
                // Without a ProviderHolder no listener is subscribed, but the remaining start
                // tasks are still submitted.
                if (holder != null) {
                    holder.appStateProvider.subscribe(hub.appStateListener)
                    holder.sessionProvider.subscribe(hub.sessionListener)
                    holder.localeProvider.subscribe(hub.localeListener)
                    holder.networkProvider.subscribe(hub.networkListener)
                    holder.timeZoneProvider.subscribe(hub.timeZoneListener)
                    holder.consentProvider.subscribe(hub.consentListener)
                    holder.deviceProvider.subscribe(hub.deviceListener)
                    holder.configProvider.subscribe(hub.configListener)
                    holder.lifecycleProvider.subscribe(hub.lifecycleListener)
                    holder.reportingProvider.subscribe(hub.reportingListener)
                    holder.userProvider.subscribe(hub.userListener)
                    holder.privacyProvider.subscribe(hub.privacyListener)
                    holder.installProvider.subscribe(hub.installListener)
                    holder.referrerProvider.subscribe(hub.referrerListener)
                    holder.batteryProvider.subscribe(hub.batteryListener)
                }

                // Fall back to the configured api key
                val config = ApiKeyConfig.getInstance()
                // An existing currentApiKey is kept; only an empty or null one is replaced by the
                // configured key.
                if (TextUtils.isEmpty(config.currentApiKey as String?)) {
                    config.currentApiKey = config.apiKey as String?
                }
                ProviderHolder.getInstance()?.lifecycleProvider?.refresh()
                ProviderHolder.getInstance()?.consentProvider?.enabled = true
                AnalyticsLogger.loggingEnabled = false
                AnalyticsLogger.logLevel = 2
                // Tasks are queued in start, enable, launch, finish order, and initialized is set
                // once all are queued, not once they have run.
                agentImpl.submit(FlurryAgentImpl.StartTask())
                agentImpl.submit(FlurryAgentImpl.SetEnabledTask(true))
                agentImpl.submit(FlurryAgentImpl.LaunchTask(buildVersion, context))
                agentImpl.submit(FlurryAgentImpl.FinishInitTask())
                FlurryAgentImpl.initialized.set(true)
            }
        }
    }

    /**
     * Nothing is sent for a null user id, while the flag is off, or before initialization.
     */
    override fun setUserInfo(userInfo: UserInfo) {
        val userId = userInfo.userId

        // Pass the user id on to Flurry
        if (userId != null && FlurryFlags.isEnabled()) {
            val agentImpl = FlurryAgentImpl.getInstance()
            if (!FlurryAgentImpl.initialized.get()) {
                AnalyticsLogger.log(2, "FlurryAgentImpl", "Invalid call to setUserId. Flurry is not initialized")
            } else {
                agentImpl.submit(FlurryAgentImpl.SetUserIdTask(userId))
            }
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {

        // Any exception while building parameters or logging is caught and dropped, so tracking
        // never throws to the caller.
        try {
            var map: MutableMap<Any?, Any?> = HashMap<Any?, Any?>() as MutableMap<Any?, Any?>
            val params: Iterable<MutableMap.MutableEntry<String, Any>> = event.params.values.entries

            // Each value is converted with toString, so an entry count to 3 is sent as count to
            // "3".
            for (entry in params) {
                val key =  entry.key
                map.put(key, entry.value.toString())

            }

            val eventName = event.eventName
            val failedStatus = FlurryEventCode.kFlurryEventFailed
            if (FlurryFlags.isEnabled()) {
                // A null event name is logged at level 6 instead of being sent.
                if (eventName == null) {
                    AnalyticsLogger.log(
                        6,
                        "FlurryAgent",
                        "String eventId passed to logEvent was null."
                    )
                } else {
                    val agentImpl = FlurryAgentImpl.getInstance()
                    Objects.requireNonNull(agentImpl)
                    // Unlike setUserInfo, this path does not check initialized before handing the
                    // event to the agent.
                    agentImpl.logEvent(eventName, EventRecord.EventType.CUSTOM, map, false, false)
                }
            }
        }catch ( e: Exception){

        }

    }
}
