/*
 * Event carrying the newly selected text stroke width as a float.
 */
package app.editor.textstroke

data class SelectedTextStrokeWidthChangedEvent(val textStrokeWidth: Float)
