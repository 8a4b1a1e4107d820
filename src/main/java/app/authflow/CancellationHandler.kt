package app.authflow

/**
 * Sign-in can't be called off once started, so a cancelled wait has nothing to undo.
 */
object CancellationHandler : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {}
}
