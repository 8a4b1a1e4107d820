package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): a session event.
public final class SessionEvent {
    public SessionEventType type;
}
