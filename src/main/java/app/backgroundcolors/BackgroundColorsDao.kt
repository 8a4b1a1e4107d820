/*
 * Declares suspend operations to store, read, count and clear background color entities. It also
 * provides a default refresh that clears the stored colors and then adds the given ones, so the
 * new list replaces the old.
 */
package app.backgroundcolors

import com.bramerel.editor.data_background.color.datasource.local.model.BackgroundColorItemEntity

interface BackgroundColorsDao {

    suspend fun insertBackgroundColors(colors: List<BackgroundColorItemEntity>)

    suspend fun getBackgroundColors(): List<BackgroundColorItemEntity>

    suspend fun addBackgroundColors(colors: List<BackgroundColorItemEntity>)

    /**
     * BackgroundColorsLocalDataSource reads this count to decide whether any colors are stored.
     */
    suspend fun getColorCount(): Int

    suspend fun deleteAll()

    // Clears the stored colors, then stores the given ones.
    suspend fun refreshBackgroundColorsData(colors: List<BackgroundColorItemEntity>) {
        with(this as BackgroundColorDao) {
            deleteAll()
            addBackgroundColors(colors)
        }
    }
}
