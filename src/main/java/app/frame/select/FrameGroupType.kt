/*
 * Describes a pager group as either an overlay type or a mask group, each with a string resource
 * for its tab title. Overlay defaults that title to the polaroid group name.
 */
package app.frame.select

import androidx.annotation.StringRes
import app.frame.overlay.OverlayType
import com.bramerel.editor.evtenex.R
import framemask.FrameMaskGroup

sealed class FrameGroupType(@StringRes open val groupNameRes: Int) {

    data class Overlay(
        val type: OverlayType,
        @StringRes override val groupNameRes: Int = R.string.frame_group_name_polaroid
    ) : FrameGroupType(groupNameRes)

    data class Mask(val type: FrameMaskGroup, @StringRes override val groupNameRes: Int) :
        FrameGroupType(groupNameRes)
}
