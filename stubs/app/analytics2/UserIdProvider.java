package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the user id provider.
public final class UserIdProvider {
    public UserIdProvider(Dispatcher dispatcher) {
    }
}
