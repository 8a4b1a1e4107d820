/*
 * Wraps the font DAO and reports true only when the count exceeds zero.
 */
package app.fonts.local

class FontsLocalDataSource(val dao: FontsDao) {

    suspend fun hasAnyFonts(): Boolean = dao.getFontCount() > 0
}
