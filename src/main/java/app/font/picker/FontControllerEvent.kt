/*
 * Two font controller events: clearing, and selecting a font by its id.
 */
package app.font.picker

sealed class FontControllerEvent {

    class Clear : FontControllerEvent()

    class FontSelected(val fontId: String) : FontControllerEvent()
}
