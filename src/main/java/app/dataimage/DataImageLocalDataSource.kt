/*
 * Wraps the DAO to report whether a type's group has any stored rows.
 */
package app.dataimage

import app.dataimage.loader.DataImageType

class DataImageLocalDataSource(
    internal val dao: DataImageDao
) {

    suspend fun hasAnyDataImages(type: DataImageType) = dao.countDataImages(type.groupId) > 0

}
