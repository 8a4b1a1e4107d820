/*
 * Wraps a color DAO and reports whether any colors are stored.
 */
package app.colors2

class ColorsLocalDataSource(
    val dao: ColorsDao
) {

    suspend fun hasAnyColors(): Boolean {
        return dao.countColors() > 0
    }
}
