/*
 * Defines the background group kinds, each carrying a string resource for its group name. Image
 * also holds the BackgroundGroup it shows, while MediaImage and Color default to the gallery and
 * colors names.
 */
package app.background.ui

import androidx.annotation.StringRes
import app.background.BackgroundGroup
import com.bramerel.editor.evtenex.R

sealed class BackgroundGroupType(
        @StringRes open val groupNameRes: Int
) {

    data class Image(
            @StringRes
            override val groupNameRes: Int,
            val backgroundImageType: BackgroundGroup,
    ) : BackgroundGroupType(groupNameRes)

    data class MediaImage(
            @StringRes
            override val groupNameRes: Int = R.string.background_group_type_name_gallery,
    ) : BackgroundGroupType(groupNameRes)

    data class Color(
            @StringRes
            override val groupNameRes: Int = R.string.background_group_type_name_colors,
    ) : BackgroundGroupType(groupNameRes)
}
