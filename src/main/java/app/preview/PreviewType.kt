/*
 * Preview sizes, each giving the maximum pixel size passed to the saver.
 */
package app.preview

enum class PreviewType(val sizeInPixel: Float) {
  SMALL(400F),
  NORMAL(800F)
}
