package app.runtime;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Tasks leave the queue in FIFO order. The active flag is cleared only when the queue is found
 * empty.
 */
public final class SerialExecutor {

    public final Object lock = new Object();

    public final ArrayDeque tasks = new ArrayDeque<>();

    public boolean active;

    public final AtomicReference lastResult = new AtomicReference<>();

    /**
     * The task is dequeued under the lock but handed to its executor outside it, so other threads
     * can keep enqueueing meanwhile.
     */
    public final void runNext() {
        ExecutorTask executorTask;
        synchronized (this.lock) {
            if (this.tasks.isEmpty()) {
                active = false;
                return;
            }
            executorTask = (ExecutorTask) this.tasks.remove();
        }
        Executor executor = executorTask.executor;
        Runnable task = executorTask.task;
        // The next task is started once this one ends, also when it throws.
        Runnable runner = () -> {
            try {
                task.run();
            } finally {
                runNext();
            }
        };
        try {
            executor.execute(runner);
        } catch (RejectedExecutionException e) {
            // A rejected task is skipped and the queue moves on
            runNext();
        }
    }
}
