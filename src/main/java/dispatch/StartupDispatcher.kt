package dispatch

import common.ValueHolder
import network.ConnectivityMonitor
import startup.Initializer

/**
 * Runs a group of start-up tasks in turn, on the calling (main) thread. None of them waits for the
 * network: the SDKs they start fetch on their own once it is there.
 */
class StartupDispatcher(private val connectivity: ValueHolder<ConnectivityMonitor>) {

    fun dispatch(tasks: Set<Initializer>) {
        tasks.forEach { it.init() }
    }
}
