/*
 * Maps the two row kinds of the color list to view type ids.
 */
package app.shape.color

enum class ColorItemType(val typeId: Int) {
  HEADER(0), COLOR(1)
}
