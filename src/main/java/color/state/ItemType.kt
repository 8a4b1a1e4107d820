/*
 * Maps the two stroke list row kinds to the view type ids the colour adapter uses.
 */
package color.state

enum class ItemType(val typeId: Int) {
    HEADER(0),
    COLOR(1)
}
