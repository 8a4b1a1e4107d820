package app.analytics2;

import java.util.HashSet;
import java.util.Set;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the holder of the agent's state providers.
public final class ProviderHolder {
    private static ProviderHolder instance;
    public final Provider appStateProvider = new Provider();
    public final Provider sessionProvider = new Provider();
    public final Provider localeProvider = new Provider();
    public final Provider networkProvider = new Provider();
    public final Provider timeZoneProvider = new Provider();
    public final Provider consentProvider = new Provider();
    public final Provider deviceProvider = new Provider();
    public final Provider configProvider = new Provider();
    public final Provider lifecycleProvider = new Provider();
    public final Provider reportingProvider = new Provider();
    public final Provider userProvider = new Provider();
    public final Provider privacyProvider = new Provider();
    public final Provider installProvider = new Provider();
    public final Provider referrerProvider = new Provider();
    public final Provider batteryProvider = new Provider();

    public static synchronized ProviderHolder getInstance() {
        if (instance == null) {
            instance = new ProviderHolder();
        }
        return instance;
    }

    public static final class Provider {
        public boolean enabled;
        public final Set<Listener> listeners = new HashSet<>();

        public void subscribe(Listener listener) {
            listeners.add(listener);
        }

        public void refresh() {
        }
    }
}
