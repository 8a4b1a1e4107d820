package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): a pair of values.
public final class PairEvent {
    public IntValue first;
    public IntValue second;

    public static final class IntValue {
        public int value;
    }
}
