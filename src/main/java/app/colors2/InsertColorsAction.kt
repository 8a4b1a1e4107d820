package app.colors2

import app.color.ColorItemEntity

/**
 * Inserts the given colors through the data source's DAO.
 */
class InsertColorsAction(
    private val source: ColorsLocalDataSource,
    private val colors: List<ColorItemEntity>,
) {
    /**
     * Inserts the list captured at construction, so every call inserts it again.
     */
    suspend operator fun invoke() {
        source.dao.insertColors(colors)
    }
}
