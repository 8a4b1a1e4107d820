/*
 * Checks whether a frame mask group has any masks stored, by counting them through the DAO.
 */
package app.frames.data

import framemask.FrameMaskGroup

class FrameMaskLocalDataSource(val dao: FrameMaskDao) {

    /**
     * A count of zero returns false.
     */
    suspend fun hasAnyFrameMasks(frameMaskGroup: FrameMaskGroup): Boolean =
        dao.countByGroupId(frameMaskGroup.groupId) > 0
}
