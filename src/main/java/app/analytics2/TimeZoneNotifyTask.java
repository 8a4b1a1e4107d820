/*
 * Task that reads the default time zone ID when it runs and passes it straight to one listener,
 * without a broadcast.
 */
package app.analytics2;

import java.util.TimeZone;

// === FONKSİYONLAR ===
// 1: <init>
// 2: run

public final class TimeZoneNotifyTask extends Task {
    public final Listener listener;

    @Override
    public final void run() throws Exception {
        String zoneId = TimeZone.getDefault().getID();
        listener.accept(zoneId);
    }

    public TimeZoneNotifyTask(Listener listener) {
        super();
        this.listener = listener;
    }
}
