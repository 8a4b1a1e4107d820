/*
 * Creates instances by reflectively calling a stored Method on a stored receiver, with the
 * requested class as the only argument, after interfaces and abstract classes are rejected.
 */
package app.factory2;

import java.lang.reflect.Method;

public final class InstanceMethodFactory extends MethodFactory {
    public final Method method;
    public final Object receiver;

    public InstanceMethodFactory(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final <T> T create(Class<T> instantiableClass) throws Exception {
        checkInstantiable(instantiableClass);
        return (T) method.invoke(receiver, instantiableClass);
    }
}
