/*
 * Carries the hex code of a newly chosen text colour as an immutable value.
 */
package textcolor

data class SelectedTextColorChangedEvent(
    val colorHexCode: String,
)
