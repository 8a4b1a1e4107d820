package app.shape.color

sealed class ColorListItem {
  data class GroupTitle(@JvmField val headerTitleRes: Int) : ColorListItem()
  /**
   * isSelected is a var, so this item's equality and hash change when it is toggled.
   */
  data class ColorItem(@JvmField val colorHexCode: String, @JvmField var isSelected: Boolean) : ColorListItem() {
    /** Every colour of the list can be chosen. */
    val enable: Boolean get() = true
  }
}
