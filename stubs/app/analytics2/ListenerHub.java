package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the hub of listeners the agent subscribes to its providers.
public final class ListenerHub {
    public static ListenerHub instance;
    public final Listener appStateListener = value -> { };
    public final Listener sessionListener = value -> { };
    public final Listener localeListener = value -> { };
    public final Listener networkListener = value -> { };
    public final Listener timeZoneListener = value -> { };
    public final Listener consentListener = value -> { };
    public final Listener deviceListener = value -> { };
    public final Listener configListener = value -> { };
    public final Listener lifecycleListener = value -> { };
    public final Listener reportingListener = value -> { };
    public final Listener userListener = value -> { };
    public final Listener privacyListener = value -> { };
    public final Listener installListener = value -> { };
    public final Listener referrerListener = value -> { };
    public final Listener batteryListener = value -> { };
}
