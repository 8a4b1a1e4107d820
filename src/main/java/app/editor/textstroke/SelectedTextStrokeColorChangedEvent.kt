/*
 * Event carrying the hex code of the newly selected stroke color.
 */
package app.editor.textstroke

data class SelectedTextStrokeColorChangedEvent(val colorHexCode: String)
