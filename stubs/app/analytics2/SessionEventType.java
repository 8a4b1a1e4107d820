package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): a session event type.
public enum SessionEventType {
    SESSION_START
}
