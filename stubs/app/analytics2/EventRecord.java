package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): an event record.
public final class EventRecord {
    public enum EventType {
        CUSTOM
    }
}
