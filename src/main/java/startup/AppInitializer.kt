package startup

import startupjobs.PlainStartupTasks
import startuptasks.ContextStartupTasks

/**
 * Runs the start-up tasks once, from Application.onCreate: the context tasks first (Firebase comes
 * up there), then the plain ones.
 */
class AppInitializer(
    private val contextTasks: ContextStartupTasks,
    private val plainTasks: PlainStartupTasks
) {
    fun init() {
        contextTasks.run()
        plainTasks.run()
    }
}
