/*
 * Room access to the frame_overlays table, keyed by groupId. It reads a group in positionIndex
 * order, counts a group, and replaces a group wholesale by deleting and then inserting inside one
 * transaction.
 */
package app.frameoverlay

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bramerel.editor.data_frames.overlay.datasource.local.model.FrameOverlayItemEntity

@Dao
interface FrameOverlayDao {

    @Query("SELECT * FROM frame_overlays WHERE groupId = :groupId ORDER BY positionIndex ASC")
    suspend fun loadFrameOverlays(groupId: String): List<FrameOverlayItemEntity>

    // Replaces all overlays of the group with the given items.
    @Transaction
    suspend fun refreshFrameOverlaysData(
        groupId: String,
        items: List<FrameOverlayItemEntity>
    ) {
        // The delete runs first so that rows missing from the new list disappear. If the insert
        // throws, the transaction rolls the delete back, and an empty list leaves the group empty.
        deleteByGroupId(groupId)
        insertFrameOverlays(items)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFrameOverlays(items: List<FrameOverlayItemEntity>)

    @Query("SELECT COUNT(*) FROM frame_overlays WHERE groupId = :groupId")
    suspend fun countFrameOverlays(groupId: String): Int

    @Query("DELETE FROM frame_overlays WHERE groupId = :groupId")
    suspend fun deleteByGroupId(groupId: String)
}
