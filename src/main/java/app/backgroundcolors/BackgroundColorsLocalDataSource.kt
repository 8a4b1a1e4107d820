/*
 * Wraps the color DAO and reports whether it holds any colors.
 */
package app.backgroundcolors

class BackgroundColorsLocalDataSource(
    val dao: BackgroundColorsDao
) {
    suspend fun hasAnyColors(): Boolean {
        return dao.getColorCount() > 0
    }
}
