/*
 * Stores items for a type by replacing every existing row of its groupId, not by appending.
 */
package app.dataimage

import app.dataimage.loader.DataImageType
import com.bramerel.editor.data_image.datasource.local.model.DataImageItemEntity

internal suspend fun DataImageLocalDataSource.insertDataImages(type: DataImageType, items: List<DataImageItemEntity>) {
    dao.refreshDataImagesData(type.groupId, items)
}
