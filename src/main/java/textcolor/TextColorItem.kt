package textcolor

import androidx.annotation.StringRes

sealed class TextColorItem {
    data class GroupTitle(@StringRes val headerTitleRes: Int) : TextColorItem()
    /**
     * isSelected is mutable, so an instance may change after it is published.
     */
    data class ColorItem(val colorHexCode: String, var isSelected: Boolean) : TextColorItem()
}
