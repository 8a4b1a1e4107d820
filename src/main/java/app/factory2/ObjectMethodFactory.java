/*
 * Creates instances by invoking a stored static Method with the requested class and Object.class,
 * after checkInstantiable rejects interfaces and abstract classes.
 */
package app.factory2;

import java.lang.reflect.Method;

public final class ObjectMethodFactory extends MethodFactory {
    public final Method method;

    public ObjectMethodFactory(Method method) {
        this.method = method;
    }

    @Override
    public final <T> T create(Class<T> instantiableClass) throws Exception {
        MethodFactory.checkInstantiable(instantiableClass);
        return (T) method.invoke(null, instantiableClass, Object.class);
    }
}
