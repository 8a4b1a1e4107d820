package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the property provider.
public final class PropertyProvider extends Broadcaster<Object> {
    public PropertyProvider(Dispatcher dispatcher) {
        super("PropertyProvider");
    }
}
