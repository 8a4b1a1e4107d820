/*
 * Room DAO for data-image rows grouped by groupId. Callers can count a group, read it sorted by
 * position, delete it, or replace its whole contents at once.
 */
package app.dataimage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.bramerel.editor.data_image.datasource.local.model.DataImageItemEntity
import com.bramerel.editor.data_image.datasource.local.model.DATA_IMAGE_TABLE_NAME

@Dao
interface DataImageDao {


    @Query("SELECT COUNT(*) FROM $DATA_IMAGE_TABLE_NAME WHERE groupId = :groupId")
    suspend fun countDataImages(groupId: String): Int


    @Insert
    suspend fun insertDataImages(elements: List<DataImageItemEntity>)


    /**
     * Rows come back sorted by the position column, ascending.
     */
    @Query("SELECT * FROM $DATA_IMAGE_TABLE_NAME WHERE groupId = :groupId ORDER BY position")
    suspend fun getDataImages(groupId: String): List<DataImageItemEntity>


    @Query("DELETE FROM $DATA_IMAGE_TABLE_NAME WHERE groupId = :groupId")
    suspend fun deleteByGroupId(groupId: String)


    // Replaces all items of the group with the given ones.
    @Transaction
    suspend fun refreshDataImagesData(groupId: String, elements: List<DataImageItemEntity>) {
        // Both steps run in one transaction, so readers never see a mix of old and new rows. An
        // empty list leaves the group empty.
        deleteByGroupId(groupId)
        insertDataImages(elements)
    }
}
