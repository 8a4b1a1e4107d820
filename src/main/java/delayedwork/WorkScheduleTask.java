/*
 * A Runnable that logs the id of one WorkSpec under DelayedWorkTracker's tag and then passes that
 * spec to the tracker's scheduler. Nothing is scheduled until run is called.
 */
package delayedwork;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

public final class WorkScheduleTask implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public WorkScheduleTask(DelayedWorkTracker delayedWorkTracker, WorkSpec workSpec) {
        this.tracker = delayedWorkTracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        Logger.get().debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s", this.workSpec.id));
        this.tracker.scheduler.schedule(this.workSpec);
    }
}
