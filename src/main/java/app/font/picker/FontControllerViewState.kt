/*
 * Screen state for the font picker: its font rows plus the user's subscription status.
 */
package app.font.picker

data class FontControllerViewState(
    val fontItemViewStateList: List<FontItemViewState>,
    val isUserSubscribed: Boolean
)
