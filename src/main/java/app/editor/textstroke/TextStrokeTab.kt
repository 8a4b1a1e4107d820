/*
 * Stroke menu tabs, each mapped to its TabLayout position index.
 */
package app.editor.textstroke

enum class TextStrokeTab(val tabIndex: Int) {
    THICKNESS(0),
    COLOR(1)
}
