package app.shape.color

sealed class ColorListItem {
  data class GroupTitle(val headerTitleRes: Int) : ColorListItem()
  /**
   * isSelected is a var, so this item's equality and hash change when it is toggled.
   */
  data class ColorItem(val colorHexCode: String, var isSelected: Boolean) : ColorListItem()
}
