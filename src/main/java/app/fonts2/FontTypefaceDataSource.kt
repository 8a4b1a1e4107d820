/*
 * Contract for a font source: callers check canLoad first, then collect the flow of load states.
 */
package app.fonts2

import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity
import kotlinx.coroutines.flow.Flow

interface FontTypefaceDataSource {
    fun canLoad(fontItemEntity: FontItemEntity): Boolean
    fun loadFontAsFlow(fontItemEntity: FontItemEntity): Flow<FontLoadState>
}
