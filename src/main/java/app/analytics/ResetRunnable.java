/*
 * When run, cancels the scheduler task identified by token and clears the owner's pendingTask.
 */
package app.analytics;

public final class ResetRunnable implements Runnable {
    public final TimerOwner owner;
    public final long token;
    public ResetRunnable(TimerOwner owner, long token) { this.owner = owner; this.token = token; }
    @Override
    public void run() {
        ((AnalyticsCore) owner.analytics).getTaskScheduler().cancel(token);
        owner.pendingTask = null;
    }
}
