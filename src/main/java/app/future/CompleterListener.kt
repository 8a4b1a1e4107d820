/*
 * Translates the Job's completion cause into the state of completer.
 */
package app.future

import java.util.concurrent.CancellationException

internal class CompleterListener(
    private val future: CompleterFuture<*>,
) : Function1<Throwable?, Unit> {

    override fun invoke(throwable: Throwable?) {
        when (throwable) {
            // Normal completion sets nothing here; require throws IllegalArgumentException unless
            // a value was already set.
            null -> require(future.completer.isDone)
            is CancellationException -> future.completer.cancel(
                true,
            )
            else -> {
                // The wrapped cause is preferred, falling back to the throwable itself when it has
                // none.
                future.completer.setException(throwable.cause ?: throwable)
            }
        }
    }
}
