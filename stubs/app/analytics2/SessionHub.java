package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the session hub.
public final class SessionHub extends Broadcaster<Object> {
    public SessionHub(Clock clock) {
        super("SessionHub");
    }

    public void start() {
    }
}
