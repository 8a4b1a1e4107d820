/*
 * No-op cancellation handler; cancelling the coroutine leaves the Firebase task running.
 */
package app.remoteconfig

object DiscardErrorLambda : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {}
}
