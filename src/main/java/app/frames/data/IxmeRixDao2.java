/*
 * Room data access for frame_mask_entity rows keyed by group id: counting, reading, bulk
 * inserting, deleting, and a transactional refresh. Reads build a RoomSQLiteQuery, run it on a
 * Callable through CoroutinesRoom.execute and release it in finally. Writes wrap their work in
 * beginTransaction, setTransactionSuccessful and endTransaction. refreshFrameMasksData hands a
 * FrameMaskTransactionTask to withTransaction, which calls the FrameMaskDao default implementation
 * with this DAO, so all of its steps share one transaction.
 */
package app.frames.data;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import com.bramerel.editor.data_frames.mask.datasource.local.model.FrameMaskItemEntity;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class IxmeRixDao2 implements FrameMaskDao {
    public final RoomDatabase database;
    /**
     * Both adapters are built from the same RoomDatabase passed to the constructor.
     */
    public final FrameMaskInsertAdapter insertAdapter;
    public final FrameMaskDeleteAdapter deleteAdapter;

    public IxmeRixDao2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new FrameMaskInsertAdapter(roomDatabase);
        this.deleteAdapter = new FrameMaskDeleteAdapter(roomDatabase);
    }

    @Override
    public final Object countByGroupId(String str, Continuation<? super Integer> continuation) {
        // The 1 is the number of bind arguments. A null group id binds SQL NULL, and because =
        // never matches NULL, the count then comes back as 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM frame_mask_entity WHERE ixmeRixGroupId = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // false means no transaction is opened for this read; the CancellationSignal lets a
        // cancelled coroutine interrupt the query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            public Integer call() throws Exception {
                Integer num = null;
                Cursor query = DBUtil.query(IxmeRixDao2.this.database, acquire, false);
                try {
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    // Closing the cursor and releasing the query in finally returns the pooled
                    // RoomSQLiteQuery even when reading throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getByGroupId(String str, Continuation<? super List<FrameMaskItemEntity>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM frame_mask_entity WHERE ixmeRixGroupId = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<FrameMaskItemEntity>>() {
            public List<FrameMaskItemEntity> call() throws Exception {
                String str;
                String str2;
                String str3;
                String str4;
                Cursor query = DBUtil.query(IxmeRixDao2.this.database, acquire, false);
                try {
                    // Columns are looked up by name once, before the loop, so the column order of
                    // SELECT * does not matter, and a missing column fails at once with an
                    // exception.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "frameId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ixmeRixPreviewUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "ixmeRixUrl");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "ixmeRixGroupId");
                    // Sized to the cursor's row count; a group id with no rows yields an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        if (query.isNull(columnIndexOrThrow)) {
                            str = null;
                        } else {
                            str = query.getString(columnIndexOrThrow);
                        }
                        if (query.isNull(columnIndexOrThrow2)) {
                            str2 = null;
                        } else {
                            str2 = query.getString(columnIndexOrThrow2);
                        }
                        if (query.isNull(columnIndexOrThrow3)) {
                            str3 = null;
                        } else {
                            str3 = query.getString(columnIndexOrThrow3);
                        }
                        if (query.isNull(columnIndexOrThrow4)) {
                            str4 = null;
                        } else {
                            str4 = query.getString(columnIndexOrThrow4);
                        }
                        // Constructor order is frameId, preview URL, URL, group id, matching the
                        // column lookups above.
                        arrayList.add(new FrameMaskItemEntity(str, str2, str3, str4));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object refreshFrameMasksData(String str, List<FrameMaskItemEntity> list, Continuation<? super Unit> continuation) {
        // Kind 0 routes the task back to FrameMaskDao.DefaultImpls.refreshFrameMasksData with this
        // DAO, so whatever that default does commits together or is rolled back as a whole if it
        // throws.
        return RoomDatabaseKt.withTransaction(this.database, new FrameMaskTransactionTask((IxmeRixDao2) this, str, list, 0), continuation);
    }

    @Override
    public final Object insertFrameMasks(final List<FrameMaskItemEntity> list, Continuation<? super Unit> continuation) {
        // true tells Room the callable manages its own transaction, so Room dispatches it for a
        // write.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                IxmeRixDao2.this.database.beginTransaction();
                try {
                    IxmeRixDao2.this.insertAdapter.insert(list);
                    // Reached only if every insert succeeded; if insert throws, endTransaction in
                    // finally rolls the whole list back, so a partial batch is not committed.
                    IxmeRixDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IxmeRixDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    public final Object deleteByGroupId(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The shared statement is taken from the adapter and rebound on each call, and it
                // must be released in finally so later deletes can reuse it.
                SupportSQLiteStatement statement = IxmeRixDao2.this.deleteAdapter.acquire();
                String groupId = str;
                if (groupId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, groupId);
                }
                IxmeRixDao2.this.database.beginTransaction();
                try {
                    // The affected-row count is discarded, so deleting a group that has no rows
                    // completes without error.
                    statement.executeUpdateDelete();
                    IxmeRixDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IxmeRixDao2.this.database.endTransaction();
                    IxmeRixDao2.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }
}
