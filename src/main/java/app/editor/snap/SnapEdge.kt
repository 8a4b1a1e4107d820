/*
 * Edge of the active item that snapped; CENTER serves both axes.
 */
package app.editor.snap

enum class SnapEdge {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CENTER
}
