/*
 * Returns the load-state flow of the first source whose canLoad accepts the font, and throws a
 * Throwable when none does.
 */
package app.fonts2

import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity
import kotlinx.coroutines.flow.Flow

class FontTypefaceDataSourceFactory(
    val typefaceDataSourceSet: Set<@JvmSuppressWildcards FontTypefaceDataSource>
) {
    suspend fun loadFont(fontItemEntity: FontItemEntity): Flow<FontLoadState> {
        // If several sources accept the font, set iteration order decides.
        val loader = typefaceDataSourceSet.firstOrNull {
            it.canLoad(fontItemEntity)
        }
        return loader?.loadFontAsFlow(
            fontItemEntity
        ) ?: throw  Throwable("Can not find loader to load typeface: ${fontItemEntity.fontId}")
    }
}
