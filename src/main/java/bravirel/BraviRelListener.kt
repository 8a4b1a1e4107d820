package bravirel

/**
 * Receiver for a silent action; BraviRelSet holds a set of these.
 */
interface BraviRelListener {
    fun onBraviRel()
}
