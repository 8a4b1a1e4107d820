package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the metadata provider.
public final class AlignmentBaseBinding {
    public AlignmentBaseBinding(Dispatcher dispatcher) {
    }
}
