package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the network state provider.
public final class NetworkProvider {
    public boolean networkEnabled;

    public NetworkProvider(Dispatcher dispatcher) {
    }
}
