/*
 * An Executor that posts each runnable to the shared MlTaskRunner's handler, so it runs on that
 * handler's thread.
 */
package app.runtime;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        MlTaskRunner.getInstance().handler.post(runnable);
    }
}
