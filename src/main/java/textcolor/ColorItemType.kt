/*
 * Row view type ids that the adapter and the span lookup use to tell headers from colour swatches.
 */
package textcolor

enum class ColorItemType(val typeId: Int) {
    HEADER(0),
    COLOR(1)
}
