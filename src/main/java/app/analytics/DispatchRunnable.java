/*
 * Runnable carrying a timestamp that serves two actions chosen by type. Type 0 treats the owner as
 * m5_2, calls t with the timestamp, then calls B on z() with a fresh AtomicReference. Any other
 * type treats the owner as w6_2, logs the activity pause time and schedules a pause task on the
 * owner's handler.
 */
package app.analytics;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.b3_2;
import app.analytics.b4_2;
import app.analytics.m5_2;
import app.analytics.t6_2;
import app.analytics.u3_2;
import app.analytics.w6_2;

public final class DispatchRunnable implements Runnable {
    public final int type;

    public final b3_2 owner;

    public final long timestamp;

    public DispatchRunnable(b3_2 owner, long timestamp, int type) {
        this.type = type;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int type = this.type;
        if (type == 0) {
            m5_2 frontend = (m5_2) this.owner;
            long time = this.timestamp;
            frontend.t(time, true);
            ((b4_2) frontend.a).z().B(new AtomicReference());
        } else {
            w6_2 tracker = (w6_2) this.owner;
            long pausedTime = this.timestamp;
            tracker.i();
            tracker.m();
            ((b4_2) tracker.a).e().E.b("Activity paused, time", Long.valueOf(pausedTime));
            // The task is stored in the handler's a field before it is posted. It runs after 2000
            // ms and holds both the current wall-clock time and the pause timestamp.
            final u3_2 pauseHandler = tracker.f;
            Objects.requireNonNull(((b4_2) ((w6_2) pauseHandler.b).a).E);
            long currentTimeMillis = System.currentTimeMillis();

            t6_2 pauseTask = new t6_2(pauseHandler, currentTimeMillis, pausedTime);
            pauseHandler.a = pauseTask;
            ((w6_2) pauseHandler.b).c.postDelayed(pauseTask, 2000L);
            if (((b4_2) tracker.a).g.x()) {
                tracker.e.c.a();
            }
        }
    }
}
