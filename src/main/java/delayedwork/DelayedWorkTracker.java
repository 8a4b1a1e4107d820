/*
 * Holds a WorkManager Scheduler, a ServiceWrapper clock and a map of runnables for delayed work.
 * WorkScheduleTask uses TAG and scheduler to hand a WorkSpec to the scheduler.
 */
package delayedwork;

import app.libversion.ServiceWrapper;

import androidx.work.Logger;
import androidx.work.impl.Scheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final Scheduler scheduler;
    public final ServiceWrapper clock;
    public final HashMap runnables = new HashMap();

    public DelayedWorkTracker(Scheduler scheduler, ServiceWrapper timeWrapper) {
        this.scheduler = scheduler;
        this.clock = timeWrapper;
    }
}
