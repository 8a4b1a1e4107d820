package agconnect.core;

import android.content.Context;
import android.util.Log;

import instances.InstanceStore;

public abstract class ServiceInstance {
    private static final String TAG = "AGConnectInstance";

    /**
     * Get the default instance.
     *
     * @return The default instance, or null if it has not been set up yet.
     */
    public static ServiceInstance getDefaultInstance() {
        // The lookup runs under InstanceStore.lock. A missing entry only logs a warning, and null
        // goes back to the caller, who must handle it.
        synchronized (InstanceStore.lock) {
            ServiceInstance instance = (ServiceInstance) InstanceStore.instances.get("DEFAULT_INSTANCE");
            if (instance == null) {
                Log.w(TAG, "please call `initialize()` first");
            }
            return instance;
        }
    }

    /**
     * Get the context.
     *
     * @return The context.
     */
    public abstract Context getContext();

    /**
     * Get the {@link ServiceOptions} instance.
     *
     * @return the {@link ServiceOptions} instance.
     */
    public abstract ServiceOptions getOptions();
}
