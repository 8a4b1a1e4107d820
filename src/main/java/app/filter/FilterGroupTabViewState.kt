/*
 * Holds one filter group tab's id and display name.
 */
package app.filter

data class FilterGroupTabViewState(
    val groupId: String,
    val groupName: String
)
