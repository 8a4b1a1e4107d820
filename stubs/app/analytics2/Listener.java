package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): a provider listener.
public interface Listener<T> {
    void accept(T value);
}
