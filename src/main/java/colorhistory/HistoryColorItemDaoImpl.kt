/*
 * Implements the colour history source on Room. Reads walk a cursor over the whole table and build
 * one entity per row. Writes go through the insert adapter inside an explicit transaction. Both
 * calls go through CoroutinesRoom.execute, which runs the database work away from the caller's
 * thread while the caller suspends.
 */
package colorhistory

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.bramerel.editor.data_colors.datasource.local.history.model.HistoryColorItemEntity

/**
 * Room access to history_color_item_entity, built by ColorsDatabase_Impl. A colour used again
 * replaces its row, so its dateAdded moves forward.
 */
class HistoryColorItemDaoImpl(private val db: RoomDatabase) : ColorHistoryDataSource {

    private val insertAdapter = object : EntityInsertionAdapter<HistoryColorItemEntity>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `history_color_item_entity` (`hexCode`,`dateAdded`) VALUES (?,?)"

        // The bind indexes follow the column list in the INSERT: 1 is hexCode and 2 is dateAdded.
        override fun bind(statement: SupportSQLiteStatement, entity: HistoryColorItemEntity) {
            statement.bindString(1, entity.hexCode)
            statement.bindLong(2, entity.dateAdded)
        }
    }

    override suspend fun getColorHistory(): List<HistoryColorItemEntity> {
        // The query has no ORDER BY, so callers cannot rely on the row order.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM history_color_item_entity", 0)
        // Here false means no transaction. The signal lets cancelling the coroutine abort the
        // running query.
        return CoroutinesRoom.execute(db, false, CancellationSignal()) {
            val cursor = DBUtil.query(db, query, false, null)
            try {
                // A missing column throws here instead of reading from an invalid index.
                val hexCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hexCode")
                val dateAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded")
                // The list is sized from the cursor, and an empty table gives an empty list.
                val items = ArrayList<HistoryColorItemEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    items.add(HistoryColorItemEntity(cursor.getString(hexCodeIndex), cursor.getLong(dateAddedIndex)))
                }
                items
            } finally {
                // Closing and releasing happen on failure too, so the cursor and the pooled query
                // are never leaked.
                cursor.close()
                query.release()
            }
        }
    }

    override suspend fun addColorHistoryItem(item: HistoryColorItemEntity) {
        CoroutinesRoom.execute(db, true) {
            db.beginTransaction()
            try {
                insertAdapter.insert(item)
                // Without this mark, endTransaction rolls the insert back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }
}
