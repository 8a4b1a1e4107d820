/*
 * Room DAO for background image rows keyed by groupId, with lookup and count queries, a
 * replace-on-conflict insert and a group delete.
 */
package app.background2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bramerel.editor.data_background.image.datasource.local.model.BackgroundImageItemEntity

@Dao
interface BackgroundImageDao {

    /**
     * Runs the delete and the insert in one transaction, so a group's old rows are swapped for the
     * new list together or not at all.
     */
    @Transaction
    suspend fun refreshBackgroundImagesData(groupId: String, images: List<BackgroundImageItemEntity>) {
        (this as BackgroundImageDaoImpl).deleteByGroupId(groupId)
        insertBackgroundImages(images)
    }

    @Query("SELECT * FROM background_images_table WHERE groupId = :groupId")
    suspend fun getBackgroundImagesByGroupId(groupId: String): List<BackgroundImageItemEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBackgroundImages(images: List<BackgroundImageItemEntity>)

    @Query("SELECT COUNT(*) FROM background_images_table WHERE groupId = :groupId")
    suspend fun countBackgroundImages(groupId: String): Int

    suspend fun deleteByGroupId(groupId: String)

}
