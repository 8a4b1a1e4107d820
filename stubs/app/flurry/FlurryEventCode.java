package app.flurry;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the event record status.
public enum FlurryEventCode {
    kFlurryEventFailed
}
