/*
 * Room DAO for color_item_entity, whose single column is hexCode. Reads and counts run through
 * CoroutinesRoom.execute with a CancellationSignal. Writes use an explicit begin/setSuccessful/end
 * transaction. insertColors instead wraps ColorsDao's refreshColorsData in withTransaction.
 */
package app.colors2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.color.ColorItemEntity

/**
 * Room access to color_item_entity, built by ColorsDatabase_Impl. insertColors replaces the
 * stored colors in one transaction; refreshColors only inserts (INSERT OR REPLACE).
 */
class ColorItemDaoImpl(private val db: RoomDatabase) : ColorsDao {

    /**
     * With OR REPLACE, a row that conflicts on a unique key replaces the stored row instead of
     * failing the insert.
     */
    private val insertAdapter = object : EntityInsertionAdapter<ColorItemEntity>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `color_item_entity` (`hexCode`) VALUES (?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ColorItemEntity) {
            statement.bindString(1, entity.hexCode)
        }
    }

    /**
     * SharedSQLiteStatement reuses one compiled statement, so every acquire must be matched by a
     * release.
     */
    private val deleteAllStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM color_item_entity"
    }

    override suspend fun getColors(): List<ColorItemEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM color_item_entity", 0)
        // The false flag means no transaction, and the CancellationSignal lets coroutine
        // cancellation stop the query.
        return CoroutinesRoom.execute(db, false, CancellationSignal()) {
            val cursor = DBUtil.query(db, query, false, null)
            try {
                // Throws IllegalArgumentException if the hexCode column is absent from the result.
                val hexCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hexCode")
                val colors = ArrayList<ColorItemEntity>(cursor.count)
                while (cursor.moveToNext()) colors.add(ColorItemEntity(cursor.getString(hexCodeIndex)))
                colors
            } finally {
                cursor.close()
                // Releasing returns the query to Room's pool; the finally block does this even
                // when reading throws.
                query.release()
            }
        }
    }

    override suspend fun insertColors(colors: List<ColorItemEntity>) = db.withTransaction { refreshColorsData(colors) }

    override suspend fun refreshColors(colors: List<ColorItemEntity>) {
        // The true flag runs the block on Room's transaction executor.
        CoroutinesRoom.execute(db, true) {
            db.beginTransaction()
            try {
                insertAdapter.insert(colors)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    override suspend fun countColors(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM color_item_entity", 0)
        return CoroutinesRoom.execute(db, false, CancellationSignal()) {
            val cursor = DBUtil.query(db, query, false, null)
            try {
                // COUNT(*) always yields one row, so the 0 fallback only covers a cursor that
                // cannot move to its first row.
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                query.release()
            }
        }
    }

    /**
     * Not part of ColorsDao, so callers need this concrete type to clear the table.
     */
    suspend fun deleteAll() {
        CoroutinesRoom.execute(db, true) {
            val statement = deleteAllStatement.acquire()
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                // The statement is released after endTransaction, whether the delete succeeded or
                // threw.
                deleteAllStatement.release(statement)
            }
        }
    }
}
