/*
 * Singleton with two roles: as an ObjectFactory it returns a new GenericFactory on each create,
 * and as a ValueSupplier it returns the registry held by ServiceLocator.
 */
package app.analytics;

import app.factory2.GenericFactory;
import app.factory2.ObjectFactory;
import app.config.ServiceLocator;

public final class DefaultFactory implements ValueSupplier, ObjectFactory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
    @Override
    public Object create() {
        return new GenericFactory<>();
    }
    @Override
    public Object getValue() {
        // reading the field makes sure ProviderRegistry is initialized
        RegistryDefaults defaults = ProviderRegistry.defaults;
        return ServiceLocator.INSTANCE.get().getRegistry();
    }
}
