/*
 * Room-backed access to the data_image_entity table for counting, listing, inserting, deleting and
 * refreshing rows that share one dataImageGroupId. Each suspending method hands a Callable or
 * function to Room's coroutine helpers and returns their Object result, which is how a suspend
 * function looks from Java. Reads acquire a pooled RoomSQLiteQuery and release it after closing
 * the cursor. Writes go through the two adapters built in the constructor, which share the same
 * RoomDatabase, and run inside a transaction.
 */
package app.dataimage;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import com.bramerel.editor.data_image.datasource.local.model.DataImageItemEntity;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class DataImageDaoImpl implements DataImageDao {
    public final RoomDatabase __db;
    /**
     * Builds the INSERT OR REPLACE statement that insertDataImages runs for each entity.
     */
    public final DataImageInsertAdapter __updateAdapterOfDataImageItemEntity;
    /**
     * Holds the reusable DELETE-by-group statement that deleteByGroupId acquires and releases.
     */
    public final DataImageDeleteAdapter __updateAdapterOfDataImageItemEntity_1;

    public DataImageDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__updateAdapterOfDataImageItemEntity = new DataImageInsertAdapter(roomDatabase);
        this.__updateAdapterOfDataImageItemEntity_1 = new DataImageDeleteAdapter(roomDatabase);
    }

    @Override
    public Object countDataImages(final String str, Continuation<? super Integer> continuation) {
        // The single ? is the group id. A null id is bound as SQL NULL, and since = NULL is never
        // true in SQL, that count comes out 0.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM data_image_entity WHERE dataImageGroupId = ?", 1);
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, str);
        }
        // The false flag means no transaction. The CancellationSignal lets the query be stopped if
        // the coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                Cursor cursorB = DBUtil.query(DataImageDaoImpl.this.__db, roomSQLiteQueryAcquire, false);
                try {
                    Integer num = null;
                    // COUNT(*) always yields one row, so null is returned only for an empty cursor
                    // or a NULL value. A group with no rows gives 0, not null.
                    if (cursorB.moveToFirst() && !cursorB.isNull(0)) {
                        num = Integer.valueOf(cursorB.getInt(0));
                    }
                    return num;
                } finally {
                    // This runs even when reading throws, so neither the cursor nor the pooled
                    // query object leaks.
                    cursorB.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getDataImages(final String str, Continuation<? super List<DataImageItemEntity>> continuation) {
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM data_image_entity WHERE dataImageGroupId = ?", 1);
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<DataImageItemEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<DataImageItemEntity> call() throws Exception {
                Cursor cursorB = DBUtil.query(DataImageDaoImpl.this.__db, roomSQLiteQueryAcquire, false);
                try {
                    // Columns are looked up by name once, so the column order SELECT * returns
                    // does not matter. A missing column throws instead of reading the wrong data.
                    int iB = CursorUtil.getColumnIndexOrThrow(cursorB, "dataImageId");
                    int iB2 = CursorUtil.getColumnIndexOrThrow(cursorB, "dataImagePreviewUrl");
                    int iB3 = CursorUtil.getColumnIndexOrThrow(cursorB, "dataImageUrl");
                    int iB4 = CursorUtil.getColumnIndexOrThrow(cursorB, "dataImageGroupId");
                    // Sized to the row count, so no matching rows gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursorB.getCount());
                    while (cursorB.moveToNext()) {
                        String string3 = cursorB.isNull(iB) ? null : cursorB.getString(iB);
                        String string4 = cursorB.isNull(iB2) ? null : cursorB.getString(iB2);
                        String string5 = cursorB.isNull(iB3) ? null : cursorB.getString(iB3);
                        String string2 = null;
                        if (!cursorB.isNull(iB4)) {
                            string2 = cursorB.getString(iB4);
                        }
                        // Argument order is id, preview URL, URL, group id, and any NULL column
                        // becomes a null field.
                        arrayList.add(new DataImageItemEntity(string3, string4, string5, string2));
                    }
                    return arrayList;
                } finally {
                    cursorB.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertDataImages(final List<DataImageItemEntity> list, Continuation<? super Unit> continuation) {
        // The true flag tells Room this callable runs a transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The whole list goes in one transaction. If any row throws, endTransaction runs
                // without setTransactionSuccessful and every row of this call is rolled back. Rows
                // that clash on a key replace the stored ones, per the adapter's INSERT OR
                // REPLACE.
                DataImageDaoImpl.this.__db.beginTransaction();
                try {
                    DataImageDaoImpl.this.__updateAdapterOfDataImageItemEntity.insert(list);
                    DataImageDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DataImageDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object refreshDataImagesData(String str, List<DataImageItemEntity> list, Continuation<? super Unit> continuation) {
        // Runs the DataImageDao interface's default refreshDataImagesData through
        // ReplaceItemsTransaction inside one Room transaction, so all of its database steps commit
        // or roll back together.
        return RoomDatabaseKt.withTransaction(this.__db, new ReplaceItemsTransaction(this, str, list), continuation);
    }

    public Object deleteByGroupId(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The shared statement is acquired before binding and released in finally, so the
                // next call can reuse the same compiled DELETE.
                SupportSQLiteStatement sqlCompiledStatementA = DataImageDaoImpl.this.__updateAdapterOfDataImageItemEntity_1.acquire();
                String str2 = str;
                // A null group id binds NULL, which matches no rows in SQL, so nothing is deleted.
                if (str2 == null) {
                    sqlCompiledStatementA.bindNull(1);
                } else {
                    sqlCompiledStatementA.bindString(1, str2);
                }
                DataImageDaoImpl.this.__db.beginTransaction();
                try {
                    // Removes every row of the group. When no row matches, it changes nothing.
                    sqlCompiledStatementA.executeUpdateDelete();
                    DataImageDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DataImageDaoImpl.this.__db.endTransaction();
                    DataImageDaoImpl.this.__updateAdapterOfDataImageItemEntity_1.release(sqlCompiledStatementA);
                }
            }
        }, continuation);
    }
}
