/*
 * Replaces the provider's stored session info; SessionEventTasks that run afterwards copy it into
 * the SessionState they broadcast.
 */
package app.analytics2;

// === FONKSİYONLAR ===
// 1: <init>
// 2: run

public final class SessionInfoTask extends Task {
    public final SessionInfoListener listener;
    public final ItemBackgroundMediaCameraBinding info;

    @Override
    public final void run() throws Exception {
        listener.provider.sessionInfo = info;
    }

    public SessionInfoTask(SessionInfoListener listener, ItemBackgroundMediaCameraBinding info) {
        super();
        this.listener = listener;
        this.info = info;
    }
}
