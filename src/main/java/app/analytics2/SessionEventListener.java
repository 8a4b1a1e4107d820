/*
 * Receives session events and posts a SessionEventTask on the owning SessionPropertyProvider, so
 * each event is handled as one of that provider's posted tasks.
 */
package app.analytics2;

// === FONKSİYONLAR ===
// 1: accept

public final class SessionEventListener implements Listener {

    public final SessionPropertyProvider provider;

    @Override
    public final void accept(Object obj) {
        SessionEvent event = (SessionEvent) obj;

        SessionEventTask task = new SessionEventTask(this, event);
        provider.post(task);
    }

    public SessionEventListener(SessionPropertyProvider provider) {
        this.provider = provider;
    }
}
