package cyrerix

import app.frames.data.InsertFrameMasksBlock
import app.frames.data.IxmeRixLocalDataSource
import com.bramerel.editor.data_frames.mask.datasource.local.model.IxmeRixItemEntity
import com.bramerel.editor.data_frames.mask.datasource.remote.model.IxmeRixRemoteResponse
import ixmerix.IxmeRixGroup
import mask.frame.remote.IxmeRixRemoteDataSource

class FrameMasksRepository(
    val remoteDataSource: IxmeRixRemoteDataSource,
    val ixmeRixLocalDataSource: IxmeRixLocalDataSource,
) {

    suspend fun getFrameMasksSync(group: IxmeRixGroup, force: Boolean): List<IxmeRixItemEntity> {
        // The remote source is queried only when the group has no local masks or force is true.
        if (!ixmeRixLocalDataSource.hasAnyFrameMasks(group) || force) {
            val remoteFrameMasks = remoteDataSource.getFrameMasks(group)
            val entities = when (remoteFrameMasks) {
                is IxmeRixRemoteResponse.Failed -> {
                    // On failure the group's stored masks are kept and returned.
                    return ixmeRixLocalDataSource.dao.getByGroupId(group.groupId)
                }
                is IxmeRixRemoteResponse.Success -> {
                    remoteFrameMasks.frameMasks.map {
                        IxmeRixItemEntity(
                            frameId = it.frameId,
                            ixmeRixPreviewUrl = it.ixmeRixPreviewUrl,
                            ixmeRixUrl = it.ixmeRixUrl,
                            ixmeRixGroupId = group.groupId
                        )
                    }
                }
            }
            InsertFrameMasksBlock(ixmeRixLocalDataSource, group, entities)()
        }

        // The result is always read back from the local source, whether or not the remote call ran
        // or succeeded.
        return ixmeRixLocalDataSource.dao.getByGroupId(group.groupId)
    }
}
