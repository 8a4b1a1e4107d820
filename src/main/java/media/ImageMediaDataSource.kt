/*
 * Reads one page of device images from MediaStore, newest first. Each row becomes an
 * ImageMediaData holding its content URI, date added and display name. The query returns the whole
 * sorted table. Paging is done by moving the cursor to the offset and reading at most count rows.
 */
package media

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.bramerel.editor.data_media.model.ImageMediaData
import java.util.Date
import java.util.concurrent.TimeUnit

class ImageMediaDataSource(
    private val context: Context
) {

    suspend fun getImageMediaDataList(count: Int, offset: Int): List<ImageMediaData> {

        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // Initialize a cursor object
        val cursor = context.contentResolver.query(
            collection,
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED
            ),
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )

        val idColumn = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val dateColumn = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
        val nameColumn = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)

        val list = mutableListOf<ImageMediaData>()
        var index = 0
        // Moving to offset - 1 leaves the cursor just before row offset, so the first moveToNext
        // lands on that row. For example, offset 20 starts at zero-based row 20.
        if (offset > 0) {
            cursor?.moveToPosition(offset - 1)
        }
        while (cursor?.moveToNext() == true) {
            // index counts rows read, including rows dropped for a null id, so a page can hold
            // fewer than count items. The check comes after the row is read, so count 0 still
            // reads one row.
            index += 1

            val id = idColumn?.let { cursor.getLong(it) }
            // DATE_ADDED is in seconds and Date needs milliseconds, so 1000 becomes 1000000.
            val date = dateColumn?.let { Date(TimeUnit.SECONDS.toMillis(cursor.getLong(it))) } ?: Date()
            val name = nameColumn?.let { cursor.getString(it) } ?: ""

            val contentUri: Uri? = id?.let {
                ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    it
                )
            }

            if (contentUri != null) {
                list += ImageMediaData(
                    imageUri = contentUri,
                    dateAdded = date,
                    fileName = name
                )
            }

            if (index >= count) {
                break
            }

        }
        // A null cursor skips the loop and the method returns an empty list.
        cursor?.close()

        return list

    }

}
