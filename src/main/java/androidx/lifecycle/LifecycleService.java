/*
 * Turns service callbacks into lifecycle events sent through the field a: ON_CREATE before the
 * platform onCreate, ON_START from both onBind and onStart, and ON_STOP then ON_DESTROY before the
 * platform onDestroy. getLifecycle returns the field a's own a member.
 */
package androidx.lifecycle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base class for {@code Service}s that are also {@link LifecycleOwner}s.
 */
public class LifecycleService extends Service implements LifecycleOwner {

    public final z0_2 a = new z0_2(this);

    @Override
    public void onCreate() {
        a.a(Lifecycle.Event.ON_CREATE);
        super.onCreate();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        a.a(Lifecycle.Event.ON_START);
        // Binding clients get no binder from this service; the call only marks the lifecycle as
        // started.
        return null;
    }

    // super.onStartCommand calls onStart(), which dispatches ON_START.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        a.a(Lifecycle.Event.ON_START);
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        // ON_STOP is sent first so observers always see a stop before the destroy.
        a.a(Lifecycle.Event.ON_STOP);
        a.a(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final Lifecycle getLifecycle() {
        return a.a;
    }
}
