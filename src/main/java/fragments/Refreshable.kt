package fragments

/** A screen that can reload its content on request. */
interface Refreshable {
    fun onRefresh()
}
