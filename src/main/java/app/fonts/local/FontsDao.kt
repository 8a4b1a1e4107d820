/*
 * Declares storage operations for font entities: observe, read, insert, replace, count and clear,
 * plus a refresh that clears and then replaces.
 */
package app.fonts.local

import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity
import kotlinx.coroutines.flow.Flow

interface FontsDao {

    fun observeFonts(): Flow<List<FontItemEntity>>

    suspend fun getFonts(): List<FontItemEntity>

    suspend fun insertFonts(backgrounds: List<FontItemEntity>)

    suspend fun replaceFonts(redditPosts: List<FontItemEntity>)

    suspend fun refreshFontsData(fonts: List<FontItemEntity>) {
        // Clearing is only available on the concrete DAO implementation
        (this as FontItemDaoImpl).deleteAll()
        // Runs only after deleteAll returns, so the new list goes into an emptied store.
        replaceFonts(fonts)
    }

    suspend fun getFontCount(): Int

    suspend fun deleteAll()
}
