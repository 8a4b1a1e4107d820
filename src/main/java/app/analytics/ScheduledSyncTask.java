/*
 * Runs one deferred settings update against its SettingsManager, using arguments captured at
 * construction. It applies the settings, records the timestamp, then dispatches them with the
 * stored retry count, delay and flag. It may then compare them with a fallback. These steps always
 * run in that order on whichever thread calls run.
 */
package app.analytics;

import flags.FeatureGate;

public final class ScheduledSyncTask implements Runnable {
    public final SettingsManager owner;
    public final Settings task;
    public final long timestamp;
    public final int retries;
    public final long delay;
    public final boolean flag;
    public final Settings fallbackTask;

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.applySettings(this.task);
        this.owner.updateTimestamp(this.timestamp,false);
        SettingsManager.dispatchSettings(this.owner,this.task,this.retries,this.delay,true,this.flag);
        FeatureGate.check();
        // FeatureGate.check runs first either way; the comparison with fallbackTask runs only when
        // Flags.followUpFlag is enabled.
        if (((AnalyticsRuntime) this.owner.runtime).config.isEnabled(null,Flags.followUpFlag)) {
            SettingsManager.compareSettings(this.owner,this.task,this.fallbackTask);
        }
    }

    public ScheduledSyncTask(SettingsManager owner, Settings task, long timestamp, int retries, long delay, boolean flag, Settings fallbackTask) {
        this.owner = owner;
        this.task = task;
        this.timestamp = timestamp;
        this.retries = retries;
        this.delay = delay;
        this.flag = flag;
        this.fallbackTask = fallbackTask;
    }
}
