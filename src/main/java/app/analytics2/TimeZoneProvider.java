/*
 * Broadcasts the default time zone ID whenever the system announces a time zone change. It also
 * sends the current ID to each listener as it registers.
 */
package app.analytics2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.TimeZone;

// === FONKSİYONLAR ===
// 1: <init>
// 2: addListener

public final class TimeZoneProvider extends Broadcaster<String> {
    public BroadcastReceiver timeZoneReceiver = null;

    public TimeZoneProvider() {
        super("TimeZoneProvider");

        this.timeZoneReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String zoneId = TimeZone.getDefault().getID();
                notifyListeners(zoneId);
            }
        };

        Context context = AppContextHolder.applicationContext;
        IntentFilter filter = new IntentFilter("android.intent.action.TIMEZONE_CHANGED");
        // Without an application context no receiver is registered, and listeners get only the
        // value sent on registration.
        if (context != null) {
            context.registerReceiver(this.timeZoneReceiver, filter);
        }
    }

    @Override
    public final void addListener(Listener<String> listener) {
        super.addListener(listener);
        // Posted after the add task, so a new listener gets the current zone once without waiting
        // for a change.
        TimeZoneNotifyTask task = new TimeZoneNotifyTask(listener);
        post(task);
    }
}
