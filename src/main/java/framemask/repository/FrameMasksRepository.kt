/*
 * Serves a group's frame masks from local storage, refreshing them from the remote source first
 * when needed. A refresh runs when the group has no stored masks or force is true. A successful
 * response is converted and stored, and the stored list is then read back and returned.
 */
package framemask.repository

import app.frames.data.InsertFrameMasksBlock
import app.frames.data.FrameMaskLocalDataSource
import com.bramerel.editor.data_frames.mask.datasource.local.model.FrameMaskItemEntity
import com.bramerel.editor.data_frames.mask.datasource.remote.model.FrameMaskRemoteResponse
import framemask.FrameMaskGroup
import mask.frame.remote.FrameMaskRemoteDataSource

class FrameMasksRepository(
    val remoteDataSource: FrameMaskRemoteDataSource,
    val frameMaskLocalDataSource: FrameMaskLocalDataSource,
) {

    suspend fun getFrameMasksSync(group: FrameMaskGroup, force: Boolean): List<FrameMaskItemEntity> {
        // Example: with force false and masks already stored, the network is skipped and only the
        // final read runs.
        if (!frameMaskLocalDataSource.hasAnyFrameMasks(group) || force) {
            val remoteFrameMasks = remoteDataSource.getFrameMasks(group)
            val entities = when (remoteFrameMasks) {
                is FrameMaskRemoteResponse.Failed -> {
                    // On failure the group's stored masks are kept and returned.
                    return frameMaskLocalDataSource.dao.getByGroupId(group.groupId)
                }
                is FrameMaskRemoteResponse.Success -> {
                    // Each remote mask becomes an entity stamped with the requested group's id, so
                    // the group read below finds it.
                    remoteFrameMasks.frameMasks.map {
                        FrameMaskItemEntity(
                            frameId = it.frameId,
                            ixmeRixPreviewUrl = it.ixmeRixPreviewUrl,
                            ixmeRixUrl = it.ixmeRixUrl,
                            ixmeRixGroupId = group.groupId
                        )
                    }
                }
            }
            InsertFrameMasksBlock(frameMaskLocalDataSource, group, entities)()
        }

        return frameMaskLocalDataSource.dao.getByGroupId(group.groupId)
    }
}
