/*
 * Models the stages of loading one font; each state carries its font entity, Success may hold a
 * null typeface and Failed keeps the error.
 */
package app.fonts2

import android.graphics.Typeface
import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity

/**
 * Overriding fontItemEntity makes it part of each data class's equals and copy.
 */
sealed class FontLoadState(open val fontItemEntity: FontItemEntity) {
    data class Started(override val fontItemEntity: FontItemEntity) : FontLoadState(fontItemEntity)
    data class Success(override val fontItemEntity: FontItemEntity, val fontTypeFace: Typeface?) :
        FontLoadState(fontItemEntity)

    data class Loading(override val fontItemEntity: FontItemEntity, val percentage: Float) :
        FontLoadState(fontItemEntity)

    data class Failed(override val fontItemEntity: FontItemEntity, val throwable: Throwable) :
        FontLoadState(fontItemEntity)

}
