/*
 * Holds an optional timer for an HTTP task. cancelTimer is synchronized and clears the field, so
 * repeated calls cancel it at most once.
 */
package app.analytics2;

import java.util.Timer;

// === FONKSİYONLAR ===
// 1: <init>
// 2: cancelTimer

public final class TimerHolder {
    public BaseHttpTask owner;
    public Timer timer;

    public TimerHolder(BaseHttpTask owner) {
        this.owner = owner;
    }

    public final synchronized void cancelTimer() {
        if( this.timer != null ){
            this.timer.cancel();
            this.timer = null;
        }
    }
    }
