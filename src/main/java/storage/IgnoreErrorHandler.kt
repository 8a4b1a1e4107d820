/*
 * Cancellation handler passed to continuation resumes that ignores its cause.
 */
package storage

object IgnoreErrorHandler: (Throwable) -> Unit {
    override fun invoke(cause: Throwable) = Unit
}
