/*
 * Models the stroke list's two row kinds, with ColorItem's color and isSelected only reading and
 * writing its public fields.
 */
package color.state

sealed class StrokeListItem {
    data class GroupTitle(
        @JvmField val headerTitleRes: Int
    ) : StrokeListItem()

    class ColorItem(
        @JvmField val colorHexCode: String,
        @JvmField var selected: Boolean
    ) : StrokeListItem() {
        val color: String get() = colorHexCode
        var isSelected: Boolean
            get() = selected
            set(value) { selected = value }
    }
}
