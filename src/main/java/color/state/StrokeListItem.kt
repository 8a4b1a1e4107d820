package color.state

sealed class StrokeListItem {
    data class GroupTitle(
        val headerTitleRes: Int
    ) : StrokeListItem()

    /**
     * Not a data class: equality is by identity, and selected is mutable.
     */
    class ColorItem(
        val colorHexCode: String,
        var selected: Boolean
    ) : StrokeListItem()
}
