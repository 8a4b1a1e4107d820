/*
 * Rows of the colour list: a header holding a string resource id, or a colour with a mutable
 * selection flag.
 */
package textcolor

import androidx.annotation.StringRes

sealed class TextColorItem {
    data class GroupTitleItem(@JvmField @StringRes val headerTitleRes: Int) : TextColorItem()
    data class ColorItem(@JvmField val colorHexCode: String, @JvmField var isSelected: Boolean) : TextColorItem() {
        /** Every colour of the list can be chosen. */
        val enable: Boolean get() = true
        /**
         * An alias for isSelected; reading or writing either one changes the same field.
         */
        var selected: Boolean
            get() = isSelected
            set(value) { isSelected = value }
    }
}
