/*
 * Tabs with fixed positions: WIDTH at index 0, COLOR at 1.
 */
package color.state

enum class TabType(val tabIndex: Int) {
    WIDTH(0),
    COLOR(1)
}
