/*
 * Sends one event for an app id through the service's current connection and hands the returned
 * bytes to the bundle sink. If there is no connection, or the remote call throws RemoteException,
 * the failure is logged and the sink receives null.
 */
package app.analytics;

import android.os.RemoteException;

import app.analytics.b4_2;
import app.analytics.l6_2;
import app.analytics.n2_2;
import app.analytics.v_2;

public final class EventUploadRunnable implements Runnable {
    public final l6_2 service;

    public final v_2 event;

    public final String appId;

    public final v5.x0_2 bundleSink;

    public EventUploadRunnable(l6_2 service, v_2 event, String appId, v5.x0_2 bundleSink) {
        this.service = service;
        this.event = event;
        this.appId = appId;
        this.bundleSink = bundleSink;
    }

    @Override
    public final void run() {
        byte[] bArr = null;

        try {
            n2_2 connection = this.service.d;
            if (connection == null) {
                ((b4_2) this.service.a).e().f.a("Discarding data. Failed to send event to service to bundle");
            } else {
                // u runs only after N returns; a RemoteException from N skips it.
                bArr = connection.N(this.event, this.appId);
                this.service.u();
            }
        } catch (RemoteException e) {
            ((b4_2) this.service.a).e().f.b("Failed to send event to the service to bundle", e);
        } finally {
            // The result, possibly null, is always handed over exactly once.
            ((b4_2) this.service.a).B().G(this.bundleSink, bArr);
        }
    }
}
