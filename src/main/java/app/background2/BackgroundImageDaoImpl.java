/*
 * Implements the background-image DAO on Room. Each method wraps its SQL work in a Callable and
 * passes it to CoroutinesRoom.execute, so the caller suspends until Room has run the work and
 * resumes the given Continuation with the result. Writes go through the insertion adapter and the
 * shared delete statement, both created from the same RoomDatabase in the constructor. Reads
 * acquire a pooled RoomSQLiteQuery on each call and release it once the cursor is closed. The
 * refresh path runs the interface's default refresh body inside a single Room transaction.
 */
package app.background2;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import com.bramerel.editor.data_background.image.datasource.local.model.BackgroundImageItemEntity;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BackgroundImageDaoImpl implements BackgroundImageDao {
    /**
     * Every query and transaction below runs against this instance, and both adapters are built
     * from it, so adapter statements and reads target the same database.
     */
    public final RoomDatabase database;
    public final BackgroundImageDeletionAdapter deleteAdapter;
    public final BackgroundImageInsertionAdapter insertAdapter;

    public BackgroundImageDaoImpl(RoomDatabase database) {
        this.database = database;
        // Both adapters are created once here and reused on every call. The delete adapter hands
        // out one compiled statement that is acquired and released around each use.
        this.insertAdapter = new BackgroundImageInsertionAdapter(database);
        this.deleteAdapter = new BackgroundImageDeletionAdapter(database);
    }

    @Override
    public final Object insertBackgroundImages(List<BackgroundImageItemEntity> list, Continuation<? super Unit> continuation) {
        // The true flag marks this work as transactional for Room's scheduling. The transaction
        // itself is opened inside the callable.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // endTransaction in the finally block runs whether or not insert throws.
                // setTransactionSuccessful is reached only after the whole list is inserted, so a
                // failure partway through rolls back every row. An empty list just opens and
                // commits an empty transaction.
                database.beginTransaction();
                try {
                    insertAdapter.insert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes every row of the given group in one transaction and completes with Unit.
     */
    public final Object deleteByGroupId(String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The shared statement is acquired before the transaction and released in the
                // finally block after the transaction ends, so it goes back to the adapter even if
                // the delete throws.
                SupportSQLiteStatement statement = deleteAdapter.acquire();
                // A null group id binds SQL NULL, and a comparison with NULL matches no row in
                // SQLite, so nothing is deleted in that case.
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object countBackgroundImages(String str, Continuation<? super Integer> continuation) {
        Object obj;
        Callable countCallable;
        // Taken from Room's query pool with one argument slot. It is released in the callable's
        // finally block, so each callable may run only once.
        RoomSQLiteQuery create = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM background_image_entity WHERE backgroundImageGroupId = ?", 1);
        // As with the delete, a null id matches no row and the count comes back as 0.
        if (str == null) {
            create.bindNull(1);
        } else {
            create.bindString(1, str);
        }
        // Room uses this signal to abort the running query if the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        RoomDatabase databaseHandle = database;
        boolean z = false;
        countCallable = new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(database, create, false);
                try {
                    // Returns the single count column boxed as an Integer. Null is returned only
                    // when the cursor has no first row or that column is NULL.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    create.release();
                }
            }
        };
        // The false flag runs this read outside a transaction.
        obj = CoroutinesRoom.execute(databaseHandle, z, cancellationSignal, countCallable, continuation);
        return obj;
    }

    @Override
    public final Object getBackgroundImagesByGroupId(String str, Continuation<? super List<BackgroundImageItemEntity>> continuation) {
        Object obj;
        Callable getCallable;
        // Uses the same pooled-query pattern as the count: acquired here, bound once, and released
        // after the cursor closes.
        RoomSQLiteQuery create = RoomSQLiteQuery.acquire("SELECT * FROM background_image_entity WHERE backgroundImageGroupId = ?", 1);
        if (str == null) {
            create.bindNull(1);
        } else {
            create.bindString(1, str);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        RoomDatabase databaseHandle = database;
        boolean z = false;
        getCallable = new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(database, create, false);
                ArrayList list;
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if the result lacks a column, and that
                    // exception reaches the caller.
                    int backgroundIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundId");
                    int previewUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundImagePreviewUrl");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundImageUrl");
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundImageGroupId");
                    // Presized to the row count. A group id that matches nothing, including null,
                    // yields an empty list rather than null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each column is null-checked so a NULL value becomes a null field. The
                        // four values go to the entity constructor in the same order the insertion
                        // adapter binds them.
                        String backgroundId = cursor.isNull(backgroundIdIndex) ? null : cursor.getString(backgroundIdIndex);
                        String previewUrl = cursor.isNull(previewUrlIndex) ? null : cursor.getString(previewUrlIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String groupId = cursor.isNull(groupIdIndex) ? null : cursor.getString(groupIdIndex);
                        list.add(new BackgroundImageItemEntity(backgroundId, previewUrl, imageUrl, groupId));
                    }
                } finally {
                    cursor.close();
                    create.release();
                }
                return list;
            }
        };
        obj = CoroutinesRoom.execute(databaseHandle, z, cancellationSignal, getCallable, continuation);
        return obj;
    }

    @Override
    public final Object refreshBackgroundImagesData(String str, List<BackgroundImageItemEntity> list, Continuation<? super Unit> continuation) {
        // withTransaction supplies the Continuation to the wrapper and runs the interface's
        // default refresh body in one transaction, so every DAO call that body makes commits or
        // rolls back together.
        return RoomDatabaseKt.withTransaction(this.database, new ReplaceBackgroundImagesCallable(this, str, list), continuation);
    }
}
