/*
 * A single no-argument callback, which SilentActionSet collects into a set.
 */
package silentaction

interface SilentActionListener {
    fun onSilentAction()
}
