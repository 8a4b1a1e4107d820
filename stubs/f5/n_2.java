// Stand-in for the compound GoogleApiClient of GMS internals (play-services-base serves it only
// package-private, as com.google.android.gms.common.api.internal.zaaa): the state that
// app/adjust/AdjustItemsProvider updates under the lock. Nothing connects to Play services here,
// so k, where the real client finishes connecting, has nothing to finish.
package f5;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class n_2 {
    public final Lock l = new ReentrantLock();
    public Bundle h;
    public ConnectionResult i;
    public ConnectionResult j;
    public boolean k;
    public final GoogleApiClient.ConnectionCallbacks d;
    public final app.editor.b1_2 b;

    public n_2(GoogleApiClient.ConnectionCallbacks d, app.editor.b1_2 b) {
        this.d = d;
        this.b = b;
    }

    public static void k(n_2 client) {
    }
}
