package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the event dispatcher.
public final class Dispatcher {
    public Dispatcher(Clock clock) {
    }
}
