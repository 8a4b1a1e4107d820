/*
 * No-op handler passed to resume, ignoring a cancellation that races with resumption.
 */
package app.remoteconfig

object IgnoreErrorLambda : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {}
}
