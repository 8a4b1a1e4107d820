/*
 * Links the stroke controller's two tabs to their TabLayout positions.
 */
package shapestroke

enum class ShapeStrokeTab(val tabIndex: Int) {
    WIDTH(0),
    COLOR(1)
}
