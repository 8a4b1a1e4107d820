/*
 * Holds an event's parameters in a mutable map that starts empty.
 */
package analytics2

class EventParams {
    val values: HashMap<String, Any> = hashMapOf()
}
