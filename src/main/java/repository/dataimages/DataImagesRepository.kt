/*
 * Returns the stored data images for one type. It fetches from the remote source first when
 * nothing is stored or a refresh is forced. A successful fetch is mapped to entities tagged with
 * the type's group id and written locally on the IO dispatcher. Then the caller's block runs, and
 * the stored rows are read back. A failed fetch skips both the write and the block.
 */
package repository.dataimages

import com.bramerel.editor.data_image.datasource.local.model.DataImageItemEntity
import com.bramerel.editor.data_image.datasource.remote.model.DataImageRemoteResponse
import dataimage.DataImageRemoteDataSource
import app.dataimage.DataImageLocalDataSource
import app.dataimage.insertDataImages
import app.dataimage.loader.DataImageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataImagesRepository(
    private val remoteDataSource: DataImageRemoteDataSource,
    private val dataImageLocalDataSource: DataImageLocalDataSource,
) {

    suspend fun getDataImagesSync(
        type: DataImageType,
        forceRefresh: Boolean,
        block: suspend () -> Unit
    ): List<DataImageItemEntity> {
        val hasLocal = dataImageLocalDataSource.hasAnyDataImages(type)
        if (!hasLocal || forceRefresh) {
            // A Failed response returns the stored rows untouched.
            val remoteDataImages = when (val response = remoteDataSource.getDataImages(type)) {
                is DataImageRemoteResponse.Success -> response.dataImages.map { image ->
                    DataImageItemEntity(
                        dataImageId = image.dataImageId,
                        dataImagePreviewUrl = image.dataImagePreviewUrl,
                        dataImageUrl = image.dataImageUrl,
                        dataImageGroupId = type.groupId,
                    )
                }

                is DataImageRemoteResponse.Failed -> return dataImageLocalDataSource.dao.getDataImages(type.groupId)
            }
            withContext(Dispatchers.IO) {
                dataImageLocalDataSource.insertDataImages(
                    type = type,
                    items = remoteDataImages,
                )
            }
            // The block runs only after a successful fetch and write. It is skipped when local
            // rows exist and forceRefresh is false.
            block()
        }
        // The result always comes from local storage, not from the mapped remote list.
        return dataImageLocalDataSource.dao.getDataImages(type.groupId)
    }
}
