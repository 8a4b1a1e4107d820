/*
 * Base state for tasks: an atomic pending counter, an atomic started flag, and a SerialExecutor
 * owned by each instance.
 */
package app.runtime;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class TaskBase {
    public final AtomicInteger pendingCount = new AtomicInteger(0);
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final SerialExecutor serialExecutor = new SerialExecutor();
}
