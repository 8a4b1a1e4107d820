/*
 * Measures how long the user stays engaged and reports it as an "_e" event whose "_et" parameter
 * holds the duration. The constructor starts both timestamps at the current elapsed-realtime. Each
 * recordEngagement call may store the wall-clock time in a preference, then rejects intervals
 * under one second unless forced. Otherwise it logs the interval, optionally sends the event, and
 * re-arms the timer for an hour.
 */
package app.analytics;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.Objects;

import app.config.ThreadChecker;

public final class EngagementTracker {
    public long lastEngagementTime;
    public long lastTime;
    public final DelayedTimer timer;
    public final EngagementHost owner;
    public EngagementTracker(EngagementHost host) {
        this.owner = host;
        this.timer = new DelayedTimer(this, (AnalyticsCore) host.analytics, 1);
        Objects.requireNonNull(((AnalyticsCore) host.analytics).clock);
        long now = SystemClock.elapsedRealtime();
        this.lastEngagementTime = now;
        this.lastTime = now;
    }
    /**
     * Must run on the main thread after the owner has started; differences are only meaningful
     * when timestamp uses the same elapsedRealtime clock that seeded the fields.
     */
    public boolean recordEngagement(boolean force, boolean skipEvent, long timestamp) {
        this.owner.checkStarted();
        this.owner.checkThread();
        ThreadChecker.assertMainThread();
        // With the engagement-tracking flag on, the last-engagement preference is written only
        // while analytics is enabled; with the flag off it is always written.
        if (((AnalyticsCore) owner.analytics).settings.isFlagEnabled(null, ProviderRegistry.FLAG_ENGAGEMENT_TRACKING)) {
            if (((AnalyticsCore) owner.analytics).isAnalyticsEnabled()) {
                ValueHolderPref pref = ((AnalyticsCore) owner.analytics).getPrefs().lastEngagementPref;
                Objects.requireNonNull(((AnalyticsCore) owner.analytics).clock);
                pref.setValue(System.currentTimeMillis());
            }
        } else {
            ValueHolderPref pref = ((AnalyticsCore) owner.analytics).getPrefs().lastEngagementPref;
            Objects.requireNonNull(((AnalyticsCore) owner.analytics).clock);
            pref.setValue(System.currentTimeMillis());
        }
        long elapsed = timestamp - this.lastTime;
        // Example: lastTime 5000 and timestamp 5600 give 600 ms, so without force nothing is sent
        // and lastTime stays at 5000.
        if (!force && elapsed < 1000L) {
            ((AnalyticsCore) owner.analytics).getDiagnostics().engagementLog.logWithValue("Screen exposed for less than 1000 ms. Event not sent. time", elapsed);
            return false;
        } else {
            // With skipEvent the logged interval stays measured from lastTime and
            // lastEngagementTime is untouched; otherwise it is measured from the previous sent
            // event.
            if (!skipEvent) {
                elapsed = timestamp - this.lastEngagementTime;
                this.lastEngagementTime = timestamp;
            }

            ((AnalyticsCore) owner.analytics).getDiagnostics().engagementLog.logWithValue("Recording user engagement, ms", elapsed);
            Bundle params = new Bundle();
            params.putLong("_et", elapsed);
            boolean debugEnabled = ((AnalyticsCore) owner.analytics).settings.isDebugEnabled();
            EventHelpers.addEventParams(((AnalyticsCore) owner.analytics).getUserInfo().buildParams(!debugEnabled), params, true);
            if (!skipEvent) {
                ((AnalyticsCore) owner.analytics).getEventSender().logEvent("auto", "_e", params);
            }

            // The window restarts here and the timer is re-armed at 3600000 ms, one hour.
            this.lastTime = timestamp;
            this.timer.cancel();
            this.timer.schedule(3600000L);
            return true;
        }
    }
}
