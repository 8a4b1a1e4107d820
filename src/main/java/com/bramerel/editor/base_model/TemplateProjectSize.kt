package com.bramerel.editor.base_model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *  A model class of the project size.
 * */
@Parcelize
data class TemplateProjectSize(
    /** Width of the project. */
    val projectWidth: Float,

    /** Height of the project. */
    val projectHeight: Float
) : Parcelable {

    /**
     * toInt truncates toward zero, so 1080.9 by 1365.5 gives "1080x1365 px".
     */
    fun getName(): String {
        return "${projectWidth.toInt()}x${projectHeight.toInt()} px"
    }
}
