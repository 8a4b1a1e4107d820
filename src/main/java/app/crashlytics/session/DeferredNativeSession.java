/*
 * Stands in for a native session that may not exist yet. Reads go to whatever session has been
 * stored in the delegate reference. Open requests are not run here: each one is wrapped with its
 * arguments and handed to the deferred provider to replay. While the delegate is empty, hasSession
 * and isNativeReady return false and getSession returns the shared empty session.
 */
package app.crashlytics.session;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import q8.c0_2;

public final class DeferredNativeSession implements NativeSession {

    /**
     * One shared empty session, returned instead of null while no delegate is set.
     */
    public static final NullSession nullSession = new NullSession();

    /**
     * Each method reads this once into a local, so the null check and the call use the same
     * instance.
     */
    public final AtomicReference<NativeSession> delegate = new AtomicReference<>(null);
    public final f9.a_2<NativeSession> deferredProvider;

    public static final class NullSession implements Session {
    }

    public DeferredNativeSession(f9.a_2<NativeSession> deferred) {
        // The constructor registers a callback with the provider, passing this instance.
        this.deferredProvider = deferred;
        ((j8.z_2) deferred).a(new o1.z_2(this, 2));
    }

    @Override // app.crashlytics.session.NativeSession
    public final boolean hasSession(String open) {
        NativeSession nativeSession = this.delegate.get();
        return nativeSession != null && nativeSession.hasSession(open);
    }

    @Override // app.crashlytics.session.NativeSession
    public final boolean isNativeReady() {
        NativeSession nativeSession = this.delegate.get();
        return nativeSession != null && nativeSession.isNativeReady();
    }

    @Override // app.crashlytics.session.NativeSession
    public final void openSession(String sessionId, String catalogValues, long timestamp, c0_2 fileNames) {
        // The open request is logged, and only when verbose logging is enabled for the Crashlytics
        // tag.
        String message = j.d_2.a("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        ((j8.z_2) this.deferredProvider).a(new DeferredOpenSession(sessionId, catalogValues, timestamp, fileNames));
    }

    @Override // app.crashlytics.session.NativeSession
    public final Session getSession(String id) {
        NativeSession nativeSession = this.delegate.get();
        // Callers always get a non-null result; before a delegate exists it is the shared empty
        // session.
        return nativeSession == null ? nullSession : nativeSession.getSession(id);
    }
}
