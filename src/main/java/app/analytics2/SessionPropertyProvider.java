/*
 * Broadcasts SessionState values built from session events sent by a PropertyProvider and session
 * info sent by a SessionHub. Both inputs arrive through listeners that post tasks onto this
 * provider. The provider stores the latest info and combines it with each event.
 */
package app.analytics2;

// === FONKSİYONLAR ===
// 1: <init>

public final class SessionPropertyProvider extends Broadcaster<SessionState> {
    public SessionEventListener sessionListener;
    public ItemBackgroundMediaCameraBinding sessionInfo;
    public SessionInfoListener infoListener;
    public static final int DEFAULT_FLAG = 0;

    public SessionPropertyProvider(PropertyProvider propertyProvider, SessionHub sessionHub) {

        super("SessionPropertyProvider");
        SessionEventListener listener = new SessionEventListener(this);
        sessionListener = listener;

        SessionInfoListener infoListener = new SessionInfoListener(this);
        this.infoListener = infoListener;


        propertyProvider.addListener(listener);
        sessionHub.addListener(infoListener);

    }
}
