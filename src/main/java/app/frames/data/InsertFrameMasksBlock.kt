package app.frames.data

import com.bramerel.editor.data_frames.mask.datasource.local.model.IxmeRixItemEntity
import ixmerix.IxmeRixGroup

class InsertFrameMasksBlock(
    private val dataSource: IxmeRixLocalDataSource,
    private val group: IxmeRixGroup,
    private val frameMasks: List<IxmeRixItemEntity>
) {
    /**
     * Replaces every stored mask of this group with frameMasks rather than merging into them.
     */
    suspend operator fun invoke() {
        dataSource.run {
            dao.refreshFrameMasksData(group.groupId, frameMasks)
        }
    }
}
