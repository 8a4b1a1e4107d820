package gradient

import android.graphics.drawable.GradientDrawable

object GradientUtils {
    /**
     * The drawable orientation a gradient direction names: both read start_end, clockwise from
     * top-left.
     */
    @JvmStatic
    fun toOrientation(direction: GradientDirection): GradientDrawable.Orientation =
        GradientDrawable.Orientation.valueOf(direction.name)
}
