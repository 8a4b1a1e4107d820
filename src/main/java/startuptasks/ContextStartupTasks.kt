package startuptasks

import dispatch.StartupDispatcher
import startup.Initializer

/**
 * The start-up tasks that need the application context (Firebase, remote config, crash reporting).
 */
class ContextStartupTasks(
    private val tasks: Set<@JvmSuppressWildcards Initializer>,
    private val dispatcher: StartupDispatcher
) {
    fun run() = dispatcher.dispatch(tasks)
}
