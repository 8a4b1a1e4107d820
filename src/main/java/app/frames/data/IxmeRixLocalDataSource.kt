package app.frames.data

import ixmerix.IxmeRixGroup

class IxmeRixLocalDataSource(val dao: IxmeRixDao) {

    /**
     * Reads false for a group with no stored rows.
     */
    suspend fun hasAnyFrameMasks(ixmeRixGroup: IxmeRixGroup): Boolean =
        dao.countByGroupId(ixmeRixGroup.groupId) > 0
}
