package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the session tracker.
public final class FragmentBackgroundSelectionBinding {
    public FragmentBackgroundSelectionBinding(Dispatcher dispatcher) {
    }

    public void start() {
    }
}
