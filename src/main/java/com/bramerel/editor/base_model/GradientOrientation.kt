/*
 * Names the stored gradient direction type and converts it to and from the platform
 * GradientDrawable.Orientation, matching constants of the same name. The two functions are
 * inverses, so mapping a value there and back returns it unchanged.
 */
package com.bramerel.editor.base_model

import android.graphics.drawable.GradientDrawable

/**
 * The stored gradient directions are the tree's GradientDirection constants.
 */
typealias GradientOrientation = gradient.GradientDirection

/**
 * The when has no else branch, so it must list every GradientOrientation constant, and a new
 * constant fails compilation here until it gets a mapping.
 */
fun GradientOrientation.mapToDrawableOrientation(): GradientDrawable.Orientation {
    return when (this) {
        GradientOrientation.TL_BR -> GradientDrawable.Orientation.TL_BR
        GradientOrientation.TOP_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
        GradientOrientation.TR_BL -> GradientDrawable.Orientation.TR_BL
        GradientOrientation.RIGHT_LEFT -> GradientDrawable.Orientation.RIGHT_LEFT
        GradientOrientation.BR_TL -> GradientDrawable.Orientation.BR_TL
        GradientOrientation.BOTTOM_TOP -> GradientDrawable.Orientation.BOTTOM_TOP
        GradientOrientation.BL_TR -> GradientDrawable.Orientation.BL_TR
        GradientOrientation.LEFT_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
    }
}

/**
 * Exhaustive over the platform enum, so BL_TR, for example, maps back to
 * GradientOrientation.BL_TR, and any new platform constant would need its own branch.
 */
fun GradientDrawable.Orientation.mapToGradientOrientation(): GradientOrientation {
    return when (this) {
        GradientDrawable.Orientation.TL_BR -> GradientOrientation.TL_BR
        GradientDrawable.Orientation.TOP_BOTTOM -> GradientOrientation.TOP_BOTTOM
        GradientDrawable.Orientation.TR_BL -> GradientOrientation.TR_BL
        GradientDrawable.Orientation.RIGHT_LEFT -> GradientOrientation.RIGHT_LEFT
        GradientDrawable.Orientation.BR_TL -> GradientOrientation.BR_TL
        GradientDrawable.Orientation.BOTTOM_TOP -> GradientOrientation.BOTTOM_TOP
        GradientDrawable.Orientation.BL_TR -> GradientOrientation.BL_TR
        GradientDrawable.Orientation.LEFT_RIGHT -> GradientOrientation.LEFT_RIGHT
    }
}
