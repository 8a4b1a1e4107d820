package agconnect.core;

import android.content.Context;

/**
 * Per-instance configuration: identifier, lookup of config values by key, context and scope.
 */
public interface ServiceOptions {

    /**
     * The string of your identifier.
     *
     * @return The identifier.
     */
    String getIdentifier();

    /**
     * Get a value for the given key.
     *
     * @param key The key of the target value that will be returned.
     * @return The value corresponding to key.
     */
    String getConfigValue(String key);

    /**
     * Get the context.
     *
     * @return The context.
     */
    Context getContext();

    /**
     * The service instance scope.
     *
     * @return The scope.
     */
    Scope getScope();

}
