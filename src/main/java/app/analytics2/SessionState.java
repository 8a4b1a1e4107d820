/*
 * Immutable snapshot pairing a session-start flag with the session info current when it was built.
 */
package app.analytics2;

// === FONKSİYONLAR ===
// 1: <init>

public final class SessionState {
    public final boolean isSessionStart;
    public final ItemBackgroundMediaCameraBinding sessionInfo;

    public SessionState(boolean isStart, ItemBackgroundMediaCameraBinding info) {
        this.isSessionStart = isStart;
        this.sessionInfo = info;
    }
}
