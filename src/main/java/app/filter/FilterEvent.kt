/*
 * Holds the two filter actions: clear the filter, or select one by id.
 */
package app.filter

sealed interface FilterEvent {

    object ClearFilter:FilterEvent

    class SelectFilter(val filterId: String):FilterEvent

}
