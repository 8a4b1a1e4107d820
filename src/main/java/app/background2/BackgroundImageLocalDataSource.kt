/*
 * Wraps BackgroundImageDao for a BackgroundGroup, passing the group's groupId to each DAO call.
 */
package app.background2

import app.background.BackgroundGroup
import com.bramerel.editor.data_background.image.datasource.local.model.BackgroundImageItemEntity

class BackgroundImageLocalDataSource(
    val dao: BackgroundImageDao
) {

    suspend fun hasAnyBackgroundImages(group: BackgroundGroup): Boolean {

        return dao.countBackgroundImages(group.groupId) > 0

    }

    /**
     * Replaces rather than appends: the group's existing rows are deleted before the new images
     * are inserted.
     */
    suspend fun insertBackgroundImages(
        group: BackgroundGroup,
        images: List<BackgroundImageItemEntity>
    ) = dao.refreshBackgroundImagesData(group.groupId, images)

}
