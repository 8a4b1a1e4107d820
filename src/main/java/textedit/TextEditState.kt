package textedit

/**
 * The text being edited. needChangeText tells the screen to write the text into the field (set
 * from code); typed text comes back with it false so the field is left as typed.
 */
data class TextEditState(val text: String, val needChangeText: Boolean)
