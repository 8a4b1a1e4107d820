/*
 * Stores frame mask rows in Room by group_id. The rows of one group can be read in ascending
 * `index` order, counted, deleted, or replaced as a whole through refreshFrameMasksData.
 */
package app.frames.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bramerel.editor.data_frames.mask.datasource.local.model.FrameMaskItemEntity

@Dao
interface FrameMaskDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFrameMasks(frameMasks: List<FrameMaskItemEntity>)

    @Query("SELECT * FROM frame_mask_items WHERE group_id = :groupId ORDER BY`index` ASC")
    suspend fun getByGroupId(groupId: String): List<FrameMaskItemEntity>

    @Query("SELECT COUNT(*) FROM frame_mask_items WHERE group_id = :groupId")
    suspend fun countByGroupId(groupId: String): Int

    @Query("DELETE FROM frame_mask_items WHERE group_id = :groupId")
    suspend fun deleteByGroupId(groupId: String)

    suspend fun refreshFrameMasksData(groupId: String, frameMasks: List<FrameMaskItemEntity>) {
        // Deleting first removes group rows that are not in the new list. REPLACE then overwrites
        // any rows whose keys still conflict.
        deleteByGroupId(groupId)
        insertFrameMasks(frameMasks)
    }
}
