package app.analytics;

import app.config.ServiceCatalog;

/**
 * Singleton that returns the setting from ServiceCatalog's current instance.
 */
public final class ServiceProvider implements ValueSupplier {
    public static final ServiceProvider INSTANCE = new ServiceProvider();
    @Override
    public Object getValue() {
        // reading the field makes sure ProviderRegistry is initialized
        RegistryDefaults defaults = ProviderRegistry.defaults;
        return ServiceCatalog.INSTANCE.get().getSetting();
    }
}
