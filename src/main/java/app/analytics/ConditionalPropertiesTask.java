/*
 * Fetches conditional properties for an event name and origin from a bound remote service and
 * hands the list back through a shared AtomicReference. A caller can wait on that reference's
 * monitor. run holds the monitor while it stores the result and notifies on every exit. It stores
 * an empty list when no service is bound or the call throws RemoteException.
 */
package app.analytics;

import android.os.RemoteException;
import android.text.TextUtils;

import common.Checks;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesTask implements Runnable {
    public final RemoteServiceClient owner;
    public final CallerInfo callback;
    public final AtomicReference resultRef;
    public final String eventName;
    public final String origin;

    @Override // java.lang.Runnable
    public final void run() {
        // The set and the notify both happen under this lock, so a thread in resultRef.wait()
        // wakes only after the value is stored.
        synchronized (this.resultRef) {
            try {
                RemoteService service = this.owner.remoteService;
                if (service == null) {
                    ((AnalyticsRuntime) this.owner.runtimeHandle).logger().error.log("(legacy) Failed to get conditional properties; not connected to service",null,this.eventName,this.origin);
                    // An empty list is stored rather than leaving the reference unset, so the
                    // waiter gets a usable result while disconnected.
                    this.resultRef.set(Collections.emptyList());
                    return;
                }
                if (TextUtils.isEmpty(null)) {
                    // The callback is checked before any remote call is made.
                    Checks.checkNotNull(this.callback);
                    this.resultRef.set(service.getConditionalProperties(this.eventName, this.origin, this.callback));
                } else {
                    this.resultRef.set(service.getConditionalPropertiesForApp(null, this.eventName, this.origin));
                }
                // Reached only after a remote call returns; a RemoteException skips recordUse.
                this.owner.recordUse();
            } catch (RemoteException e) {
                ((AnalyticsRuntime) this.owner.runtimeHandle).logger().error.log("(legacy) Failed to get conditional properties; remote exception",null,this.eventName,e);
                this.resultRef.set(Collections.emptyList());
            } finally {
                // Wakes the thread waiting on the result.
                this.resultRef.notify();
            }
        }
    }

    public ConditionalPropertiesTask(RemoteServiceClient owner, AtomicReference atomicReference, String str, String str2, CallerInfo callback) {
        this.owner = owner;
        this.resultRef = atomicReference;
        this.eventName = str;
        this.origin = str2;
        this.callback = callback;
    }
}
