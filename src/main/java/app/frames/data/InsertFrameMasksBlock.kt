/*
 * When invoked, replaces the stored frame masks of one group with the given list, using the DAO's
 * delete-then-insert refresh.
 */
package app.frames.data

import com.bramerel.editor.data_frames.mask.datasource.local.model.FrameMaskItemEntity
import framemask.FrameMaskGroup

class InsertFrameMasksBlock(
    private val dataSource: FrameMaskLocalDataSource,
    private val group: FrameMaskGroup,
    private val frameMasks: List<FrameMaskItemEntity>
) {
    suspend operator fun invoke() {
        dataSource.run {
            dao.refreshFrameMasksData(group.groupId, frameMasks)
        }
    }
}
