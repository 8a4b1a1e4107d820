package startupjobs

import dispatch.StartupDispatcher
import startup.Initializer

/**
 * The start-up tasks that need no context (logging, cache clean-up).
 */
class PlainStartupTasks(
    private val tasks: Set<@JvmSuppressWildcards Initializer>,
    private val dispatcher: StartupDispatcher
) {
    fun run() = dispatcher.dispatch(tasks)
}
