/*
 * Holds a fixed color list and, when invoked, inserts it through the DAO that the data source
 * exposes.
 */
package app.backgroundcolors

import com.bramerel.editor.data_background.color.datasource.local.model.BackgroundColorItemEntity

class InsertBackgroundColorsAction(
    private val dataSource: BackgroundColorsLocalDataSource,
    private val colors: List<BackgroundColorItemEntity>
) {
    /**
     * Callers run the action as action().
     */
    suspend operator fun invoke() {
        dataSource.dao.insertBackgroundColors(colors)
    }
}
