/*
 * Receives session info objects from the session hub and posts a SessionInfoTask on the owning
 * provider, so the stored info changes only inside that provider's posted tasks.
 */
package app.analytics2;

// === FONKSİYONLAR ===
// 1: accept

public final class SessionInfoListener implements Listener {

    public final SessionPropertyProvider provider;

    @Override
    public final void accept(Object obj) {
        ItemBackgroundMediaCameraBinding info = (ItemBackgroundMediaCameraBinding) obj;

        SessionInfoTask task = new SessionInfoTask(this, info);
        provider.post(task);
    }

    public SessionInfoListener(SessionPropertyProvider provider) {
        this.provider = provider;
    }
}
