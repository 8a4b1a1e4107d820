/*
 * A thread factory that wraps each runnable in g3.l_2, with argument 3, before passing it to the
 * delegate factory.
 */
package app.runtime;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryWrapper implements ThreadFactory {

    public final ThreadFactory delegate;

    public ThreadFactoryWrapper(ThreadFactory threadFactory) {
        delegate = threadFactory;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return this.delegate.newThread(new g3.l_2(runnable, 3));
    }
}
