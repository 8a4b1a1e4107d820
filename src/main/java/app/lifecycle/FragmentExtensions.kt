/*
 * Hands results back through the navigation back stack: setNavigationResult stores a value in the
 * saved state of the entry below the current one, and getNavigationResult, once started, observes
 * a given entry via PendingResultDelivery, with ObserverRemover attached to the view lifecycle.
 */
package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController

fun <T> Fragment.setNavigationResult(key: String, value: T) {
    val entries = findNavController().backStack.reversed().iterator()
    // Skip the current destination, the result goes to the previous one
    if (entries.hasNext()) {
        entries.next()
    }
    // Graph entries are not screens, so the first non-graph entry receives the value; if none
    // exists, nothing is stored.
    entries.asSequence()
        .firstOrNull { it.destination !is NavGraph }
        ?.savedStateHandle
        ?.set(key, value)
}

fun <T> Fragment.getNavigationResult(id: Int, key: String, callback: (T) -> Unit) {
    lifecycleScope.launchWhenStarted {
        val backStackEntry = findNavController().getBackStackEntry(id)

        val observer = PendingResultDelivery<T>(backStackEntry, key, callback)
        backStackEntry.lifecycle.addObserver(observer)

        viewLifecycleOwner.lifecycle.addObserver(ObserverRemover(backStackEntry, observer))
    }
}
