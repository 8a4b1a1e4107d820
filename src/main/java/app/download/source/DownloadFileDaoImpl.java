/*
 * Implements DownloadFileDataSource on a Room database, with each method taking a Continuation and
 * handing a Callable to CoroutinesRoom.execute so the work runs as a suspending call. The two read
 * methods look up rows of download_file_entity by remotePath: one counts matches, the other maps
 * the first match to a DownloadFileEntity. The write method runs the shared InsertAdapter inside a
 * transaction. Each read query is acquired and bound on the calling thread, then released in the
 * Callable's finally after its cursor closes, so one query object serves exactly one execution.
 */
package app.download.source;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import com.bramerel.editor.data_downloader.datasource.local.model.DownloadFileEntity;

import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

public final class DownloadFileDaoImpl implements DownloadFileDataSource {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;

    public DownloadFileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        // These flags are created but never stored.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public final Object countDownloads(String str, Continuation<? super Integer> continuation) {
        // The placeholder index is 1-based. A null path is bound as SQL NULL, and since remotePath
        // = NULL is never true in SQL, the count then comes out as 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM download_file_entity WHERE remotePath = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // false means no transaction is opened for this read, and the CancellationSignal lets Room
        // abort the query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor query = DBUtil.query(DownloadFileDaoImpl.this.database, acquire, false);
                try {
                    // COUNT(*) returns exactly one non-null row, so in practice this yields the
                    // count, for example 0 when nothing matches; the null branch only guards an
                    // empty or null cursor result.
                    return (!query.moveToFirst() || query.isNull(0)) ? null : Integer.valueOf(query.getInt(0));
                } finally {
                    query.close();
                    // Releasing after close returns the query object to Room's pool; it must not
                    // be used after this point.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getDownloadFile(String str, Continuation<? super DownloadFileEntity> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM download_file_entity WHERE remotePath = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<DownloadFileEntity>() {
            @Override
            public DownloadFileEntity call() throws Exception {
                Cursor query = DBUtil.query(DownloadFileDaoImpl.this.database, acquire, false);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter, but a missing column throws here instead of producing a partly
                    // filled entity.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "remotePath");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "fileExtension");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "fileTotalLength");
                    DownloadFileEntity downloadFileEntity = null;
                    // Only the first row is mapped; when no row matches, the method yields null.
                    if (query.moveToFirst()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        downloadFileEntity = new DownloadFileEntity(string, string2, string3, string4, query.getLong(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6));
                    }
                    return downloadFileEntity;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertDownloadedFile(DownloadFileEntity downloadFileEntity, Continuation<? super Unit> continuation) {
        final DownloadFileEntity downloadFileEntity2 = downloadFileEntity;
        // true runs the Callable in a transaction context, and this write passes no
        // CancellationSignal.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DownloadFileDaoImpl.this.database.beginTransaction();
                try {
                    DownloadFileDaoImpl.this.insertAdapter.insert(downloadFileEntity2);
                    // Marking success before endTransaction commits the insert; if insert throws,
                    // this line is skipped and endTransaction rolls the write back.
                    DownloadFileDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DownloadFileDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
