/*
 * Adapts a coroutine Job to Guava's ListenableFuture. Every Future method delegates to completer,
 * and CompleterListener feeds the Job's completion into it. The Job carries no value, so a
 * successful result must be set on completer by other code. cancel acts on completer alone.
 */
package app.future

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class CompleterFuture<R>(private val sourceFuture: Job) : ListenableFuture<R> {

    val completer: SettableFuture<R> = SettableFuture.create()

    init {
        // completer is initialized above this block, which matters because the handler fires at
        // once if the Job has already finished.
        sourceFuture.invokeOnCompletion(CompleterListener(this))
    }

    /**
     * Cancelled only when completer holds a cancellation.
     */
    override fun isCancelled(): Boolean = completer.isCancelled

    override fun addListener(runnable: Runnable, executor: Executor) {
        completer.addListener(runnable, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = completer.cancel(mayInterruptIfRunning)

    override fun get(): R = completer.get()

    override fun get(timeout: Long, unit: TimeUnit): R = completer.get(timeout, unit)

    override fun isDone(): Boolean = completer.isDone
}
