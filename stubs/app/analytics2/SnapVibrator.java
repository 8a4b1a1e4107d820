package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the event sender.
public final class SnapVibrator {
    public SnapVibrator(SessionHub sessionHub, Dispatcher dispatcher) {
    }
}
