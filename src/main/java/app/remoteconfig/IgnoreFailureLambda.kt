/*
 * No-op resume handler used by the failure listener, ignoring the cancellation cause.
 */
package app.remoteconfig

object IgnoreFailureLambda: (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {}
}
