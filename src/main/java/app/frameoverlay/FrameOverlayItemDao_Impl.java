/*
 * Room data access for the frame_overlay_entity table. It reads and counts the overlays of one
 * group, inserts a batch, deletes a group, and refreshes a group inside one transaction. Reads go
 * through CoroutinesRoom on a pooled RoomSQLiteQuery that is closed and released in a finally
 * block. Writes use the insert adapter or the shared delete statement, wrapped in begin,
 * mark-successful and end transaction calls. Each method takes a Continuation and returns the
 * object Room's coroutine helpers give back.
 */
package app.frameoverlay;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bramerel.editor.data_frames.overlay.datasource.local.model.FrameOverlayItemEntity;

import app.database.StringListConverter;
import app.frames.data.FrameMaskTransactionTask;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FrameOverlayItemDao_Impl implements FrameOverlayDao {
    /**
     * Both adapters are built once from this database and reused; the delete statement is pooled
     * and must be released after each use.
     */
    public final RoomDatabase __db;
    public final FrameOverlayItemDeleteQuery __deleteAdapterOfFrameOverlayItemDeleteQuery;
    public final FrameOverlayItemInsertAdapter __insertAdapterOfFrameOverlayItemInsertAdapter;

    public FrameOverlayItemDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfFrameOverlayItemInsertAdapter = new FrameOverlayItemInsertAdapter(roomDatabase);
        this.__deleteAdapterOfFrameOverlayItemDeleteQuery = new FrameOverlayItemDeleteQuery(roomDatabase);
    }

    @Override
    public final Object loadFrameOverlays(String groupId, Continuation<? super List<FrameOverlayItemEntity>> continuation) {
        // There is one argument slot. A null groupId binds SQL NULL, and because equality with
        // NULL is never true, such a call matches no rows.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM frame_overlay_entity WHERE frameOverlayGroupId = ?", 1);
        if (groupId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, groupId);
        }
        // false means no transaction is required; the CancellationSignal lets the query stop when
        // the coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<FrameOverlayItemEntity>>() {
            @Override
            public List<FrameOverlayItemEntity> call() throws Exception {
                Cursor query = DBUtil.query(FrameOverlayItemDao_Impl.this.__db, acquire, false);
                try {
                    // Columns are looked up by name, so their order in the table does not matter,
                    // but a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "frameId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "frameOverlayPreviewUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "frameOverlayUrl");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "frameOverlayMaskUrls");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "frameOverlayGroupId");
                    // The list is sized to the row count so it does not grow while being filled.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The mask URL column is stored as text and turned back into a list by
                        // StringListConverter.fromString, which is also given null when the column
                        // is null.
                        arrayList.add(new FrameOverlayItemEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), StringListConverter.fromString(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4)), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the query here happens even if mapping a
                    // row throws, and returns the query object to Room's pool.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object countFrameOverlays(String groupId, Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM frame_overlay_entity WHERE frameOverlayGroupId = ?", 1);
        if (groupId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, groupId);
        }
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor query = DBUtil.query(FrameOverlayItemDao_Impl.this.__db, acquire, false);
                try {
                    // COUNT(*) always yields one row, so this returns the group's count, which is
                    // 0 for an unknown or null group. null comes back only if no row is read.
                    return query.moveToFirst() && !query.isNull(0) ? Integer.valueOf(query.getInt(0)) : null;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertFrameOverlays(final List<FrameOverlayItemEntity> frameOverlays, Continuation<? super Unit> continuation) {
        // true runs the call in a transaction context; the explicit begin and end below make the
        // batch commit as one unit.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                FrameOverlayItemDao_Impl.this.__db.beginTransaction();
                try {
                    FrameOverlayItemDao_Impl.this.__insertAdapterOfFrameOverlayItemInsertAdapter.insert(frameOverlays);
                    // Reached only if every insert succeeded; if insert throws, endTransaction
                    // runs without this mark and rolls the whole batch back.
                    FrameOverlayItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FrameOverlayItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object refreshFrameOverlaysData(String groupId, List<FrameOverlayItemEntity> frameOverlays, Continuation<? super Unit> continuation) {
        // Passes this DAO, the group id, the new list and the value 1 to FrameMaskTransactionTask.
        // It runs in a single Room transaction, so its database work commits or rolls back
        // together.
        return RoomDatabaseKt.withTransaction(this.__db, new FrameMaskTransactionTask(this, groupId, frameOverlays, 1), continuation);
    }

    public final Object deleteByGroupId(final String groupId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is reused across calls, so it is bound fresh each time and
                // released in the finally block.
                SupportSQLiteStatement acquire = FrameOverlayItemDao_Impl.this.__deleteAdapterOfFrameOverlayItemDeleteQuery.acquire();
                String str = groupId;
                if (str == null) {
                    // A NULL argument matches no rows under SQL equality, so nothing is deleted.
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                FrameOverlayItemDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    FrameOverlayItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FrameOverlayItemDao_Impl.this.__db.endTransaction();
                    // Release comes after endTransaction, so the statement is handed back only
                    // once it is no longer in use.
                    FrameOverlayItemDao_Impl.this.__deleteAdapterOfFrameOverlayItemDeleteQuery.release(acquire);
                }
            }
        }, continuation);
    }
}
