/*
 * Holds the four arguments of one open-session call so the call can be replayed later. When b
 * receives the provider, it takes the native session from it and calls openSession with the stored
 * values, in the order they were captured.
 */
package app.crashlytics.session;

import q8.c0_2;

public final class DeferredOpenSession implements f9.a_2.a_3 {
    public final String sessionId;
    public final String sessionName;
    public final long timestamp;
    public final c0_2 settings;

    public DeferredOpenSession(String sessionId, String sessionName, long timestamp, c0_2 settings) {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
        this.timestamp = timestamp;
        this.settings = settings;
    }

    @Override
    public final void b(f9.b_2 provider) {
        NativeSession nativeSessionHandler = (NativeSession) provider.get();
        String id = this.sessionId;
        String name = this.sessionName;
        long time = this.timestamp;
        c0_2 sessionSettings = this.settings;
        nativeSessionHandler.openSession(id, name, time, sessionSettings);
    }
}
