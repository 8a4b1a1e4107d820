/*
 * Wraps a Provider so that its result is computed once and the same object is returned to every
 * later caller, using double-checked locking on volatile fields. UNINITIALIZED marks the
 * not-yet-computed state, so a delegate that returns null still gets cached.
 */
package inject;

import javax.inject.Provider;

public final class SingletonProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegate;

    public volatile Object instance = UNINITIALIZED;

    public SingletonProvider(Provider<T> supplier) {
        this.delegate = supplier;
    }

    /**
     * Returns an already wrapped provider as it is, so wrapping twice adds no second layer.
     */
    public static <P extends Provider<T>, T> Provider<T> of(P supplier) {
        if (supplier instanceof SingletonProvider) {
            return supplier;
        }
        return new SingletonProvider<>(supplier);
    }

    @Override
    public final T get() {
        T t = (T) instance;
        if (t == UNINITIALIZED) {
            synchronized (this) {
                t = (T) instance;
                if (t == UNINITIALIZED) {
                    t = delegate.get();
                    // Java locks are reentrant, so if delegate.get() calls back into get on the
                    // same thread, the inner call stores its result first; this compares the two
                    // results and throws if they differ.
                    t = (T) checkReentrancy(instance, t);
                    instance = t;

                    // The delegate is dropped once the value is cached, so this provider no longer
                    // holds a reference to it.
                    delegate = null;
                }
            }
        }
        return t;
    }

    public static Object checkReentrancy(Object oldInstance, Object newInstance) {
        boolean isReentrant = oldInstance != UNINITIALIZED;
        if (isReentrant && oldInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + oldInstance + " & " + newInstance + ". This is likely "
                    + "due to a circular dependency.");
        }
        return newInstance;
    }

}
