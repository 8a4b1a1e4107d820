/*
 * Display state of one font row: its entity, a mutable load state, and selection and subscription
 * flags. The secondary constructor builds a fresh row with no load result yet and not selected.
 */
package app.font.picker

import app.fonts2.FontLoadState
import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity

data class FontItemViewState(
    @JvmField val fontItemEntity: FontItemEntity,
    @JvmField var fontLoadResult: FontLoadState?,
    @JvmField val isSelected: Boolean,
    @JvmField val isUserSubscribed: Boolean
) {

    constructor(
        fontItemEntity: FontItemEntity,
        isUserSubscribed : Boolean
    ) : this(
        fontItemEntity = fontItemEntity,
        fontLoadResult = null,
        isSelected = false,
        isUserSubscribed = isUserSubscribed
    )

}
