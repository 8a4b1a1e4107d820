/*
 * Pairs a runnable with the executor that SerialExecutor runs it on.
 */
package app.runtime;

import java.util.concurrent.Executor;

public final class ExecutorTask {

    public Executor executor;

    public Runnable task;
}
