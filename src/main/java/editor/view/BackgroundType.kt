/*
 * Selects what BackgroundView.onDraw paints: placeholder grid, gradient rectangle or bitmap.
 */
package editor.view

enum class BackgroundType {

    NONE,

    COLOR,

    IMAGE
}
