/*
 * Returns the background images for a group, serving them from the local store and refreshing that
 * store from the remote source when needed. Stored rows are returned as they are unless the group
 * has none or a refetch is forced. Otherwise the remote list is mapped to entities carrying the
 * group id, inserted, and the group is read back from the DAO. A Failed remote response falls back
 * to whatever the local store holds, so that case yields the stored rows rather than an error.
 */
package app.background3

import app.background.BackgroundGroup
import app.background2.BackgroundImageLocalDataSource
import background.BackgroundImageRemoteDataSource
import com.bramerel.editor.data_background.image.datasource.local.model.BackgroundImageItemEntity
import com.bramerel.editor.data_background.image.datasource.remote.model.BackgroundImageRemoteResponse

class BackgroundImagesRepository(
    val remoteDataSource: BackgroundImageRemoteDataSource,
    val localDataSource: BackgroundImageLocalDataSource
) {
    suspend fun getBackgroundImagesSync(
        group: BackgroundGroup, forceRefetch: Boolean
    ): List<BackgroundImageItemEntity> {

        // forceRefetch skips the stored rows even when some exist.
        if (localDataSource.hasAnyBackgroundImages(group) && forceRefetch.not()) {
            return localDataSource.dao.getBackgroundImagesByGroupId(group.groupId)
        }

        // Maps each remote item to an entity tagged with this group's id, and gives null on a
        // Failed response so the caller can fall back.
        suspend fun getBackgroundImages(): List<BackgroundImageItemEntity>? {
            // A failed remote call yields null instead of throwing.
            return when (val remoteResponse = remoteDataSource.getBackgroundImages(group)) {
                is BackgroundImageRemoteResponse.Failed -> {
                    null
                }

                is BackgroundImageRemoteResponse.Success -> {
                    remoteResponse.backgroundImages.map { response ->
                        BackgroundImageItemEntity(
                            response.backgroundId,
                            response.backgroundImagePreviewUrl,
                            response.backgroundImageUrl,
                            group.groupId
                        )
                    }
                }
            }
        }

        val backgroundImages = getBackgroundImages()
            ?: return localDataSource.dao.getBackgroundImagesByGroupId(group.groupId)
        localDataSource.insertBackgroundImages(group, backgroundImages)
        // Reading back through the DAO gives this path its result from the same query as the two
        // paths that skip the remote data.
        return localDataSource.dao.getBackgroundImagesByGroupId(group.groupId)
    }
}
