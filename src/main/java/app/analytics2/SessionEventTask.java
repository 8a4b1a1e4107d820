/*
 * Converts one session event into a SessionState and broadcasts it to the provider's listeners.
 */
package app.analytics2;

// === FONKSİYONLAR ===
// 1: <init>
// 2: run

public final class SessionEventTask extends Task {
    public final SessionEventListener listener;
    public final SessionEvent event;

    @Override
    public final void run() throws Exception {
        SessionState state;

        // Eğer session type SESSION_START ise
        if (event.type.equals(SessionEventType.SESSION_START)) {
            // Only SESSION_START gives true. Each state carries the session info the provider
            // holds when this task runs, which is null until a SessionInfoTask has run.
            state = new SessionState(true, listener.provider.sessionInfo);
        } else {
            state = new SessionState(false, listener.provider.sessionInfo);
        }

        // Provider'a yeni state'i yayınla
        int flag = SessionPropertyProvider.DEFAULT_FLAG;
        listener.provider.notifyListeners(state);
    }

    public SessionEventTask(SessionEventListener listener, SessionEvent event) {
        super();
        this.listener = listener;
        this.event = event;
    }
}
