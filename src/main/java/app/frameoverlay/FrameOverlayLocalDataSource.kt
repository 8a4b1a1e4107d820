/*
 * Wraps the overlay DAO in terms of OverlayType by passing each call its groupId.
 * insertFrameOverlays replaces the group's whole contents rather than adding to them.
 */
package app.frameoverlay

import app.frame.overlay.OverlayType
import com.bramerel.editor.data_frames.overlay.datasource.local.model.FrameOverlayItemEntity

class FrameOverlayLocalDataSource(
    val frameOverlayDao: FrameOverlayDao,
) {
    suspend fun hasAnyFrameOverlays(
        group: OverlayType,
    ): Boolean =
        frameOverlayDao.countFrameOverlays(group.groupId) > 0

    suspend fun insertFrameOverlays(
        group: OverlayType,
        items: List<FrameOverlayItemEntity>
    ) {
        frameOverlayDao.refreshFrameOverlaysData(group.groupId, items)
    }
}
