/*
 * Holds the process-wide ReflectionFactory and a helper for creating class references.
 */
package app.reflection;

import app.reflect.KClass;

public final class Reflection {

    public static final ReflectionFactory factory;
    public static final KClass[] EMPTY_KCLASSES = new KClass[0];

    static {
        ReflectionFactory factoryInstance = null;
        // The full reflection implementation is loaded by name if present. When it is absent, is
        // not a ReflectionFactory or cannot be instantiated, the basic ReflectionFactory is used
        // instead, so factory is never null.
        try {
            @SuppressWarnings("deprecation") Object impl = Class.forName("kotlin.reflect" +
                ".jvm.internal.ReflectionFactoryImpl").newInstance();
            factoryInstance = (ReflectionFactory) impl;
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // Ignore
        }
        if (factoryInstance == null) {
            factoryInstance = new ReflectionFactory();
        }
        factory = factoryInstance;
    }

    public static KClass createKotlinClass(Class javaClass) {
        return new ClassReference(javaClass);
    }
}
