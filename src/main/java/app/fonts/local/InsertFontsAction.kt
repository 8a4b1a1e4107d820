/*
 * Inserts a font list, fixed at construction, through the data source's DAO when invoked.
 */
package app.fonts.local

import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity

class InsertFontsAction(
    private val dataSource: FontsLocalDataSource,
    private val fonts: List<FontItemEntity>
) {
    suspend operator fun invoke() {
        dataSource.dao.insertFonts(fonts)
    }
}
