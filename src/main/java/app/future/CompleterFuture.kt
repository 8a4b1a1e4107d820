package app.future

import l2.c_2
import kotlinx.coroutines.internal.h1_2
import kotlinx.coroutines.internal.m1_2
import u7.a_2
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class CompleterFuture<R>(private val sourceFuture: h1_2) : a_2<R> {

    val completer = c_2<R>()

    /**
     * Registered during construction, so every completion of sourceFuture reaches completer.
     */
    init {
        (sourceFuture as m1_2).v(CompleterListener(this))
    }

    /**
     * Cancelled only when completer's state is an l2.a_2.b_2 instance.
     */
    override fun isCancelled(): Boolean = completer.a is l2.a_2.b_2

    override fun a(runnable: Runnable, executor: Executor) {
        completer.a(runnable, executor)
    }

    /**
     * Cancels completer only; this method never touches sourceFuture.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = completer.cancel(mayInterruptIfRunning)

    override fun get(): R = completer.get()

    override fun get(timeout: Long, unit: TimeUnit): R = completer.get(timeout, unit)

    override fun isDone(): Boolean = completer.isDone
}
