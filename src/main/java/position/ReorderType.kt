package position

/** How the position panel moves the selected item in the layer order. */
enum class ReorderType {
    FORWARDS,
    BACKWARDS,
    TO_FRONT,
    TO_BACK,
}
