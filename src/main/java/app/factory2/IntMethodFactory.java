/*
 * Creates instances by invoking a stored static Method with the requested class and a fixed int,
 * after checkInstantiable rejects interfaces and abstract classes.
 */
package app.factory2;

import java.lang.reflect.Method;

public final class IntMethodFactory extends MethodFactory {
    public final Method method;
    public final int value;

    public IntMethodFactory(Method method, int value) {
        this.method = method;
        this.value = value;
    }

    @Override
    public final <T> T create(Class<T> instantiableClass) throws Exception {
        checkInstantiable(instantiableClass);
        return (T) method.invoke(null, instantiableClass, value);
    }
}
