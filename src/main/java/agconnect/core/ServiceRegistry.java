package agconnect.core;

import java.util.HashMap;

public final class ServiceRegistry {
    public static final HashMap REGISTRY = new HashMap();

    /**
     * Derives one string from whatever ServiceOptions it is handed.
     */
    public interface Resolver {
        /**
         * Resolve a value for the given options.
         *
         * @param options ServiceOptions
         * @return the resolved value
         */
        String resolve(ServiceOptions options);
    }
}
