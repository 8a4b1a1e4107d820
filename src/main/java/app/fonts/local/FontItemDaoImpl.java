/*
 * Reads and writes rows of the font_item_entity table through Room, as suspend calls that take a
 * Continuation plus one Flow. Each read looks up the five column indexes once per cursor and then
 * maps every row to a FontItemEntity. A string cell that is NULL stays null, and isPro is true for
 * any nonzero value. Writes run in transactions: inserts bind entities through the shared insert
 * adapter, and deleteAll clears the table with the shared delete statement. Both adapters are
 * created once in the constructor and reused by every call.
 */
package app.fonts.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity;

import app.colors2.FontInsertTask;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FontItemDaoImpl implements FontsDao {
    public final RoomDatabase database;
    public final FontItemInsertAdapter insertAdapter;
    public final FontItemDeleteAdapter deleteAdapter;

    /**
     * Builds both adapters on the same database the queries use, so inserts and deletes share its
     * transactions.
     */
    public FontItemDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new FontItemInsertAdapter(database);
        deleteAdapter = new FontItemDeleteAdapter(database);
    }

    @Override
    public final Object getFonts(Continuation<? super List<FontItemEntity>> continuation) {
        // Acquired per getFonts call and released in the callable's finally block once the list is
        // built.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM font_item_entity", 0);
        // false runs the read outside a transaction, and the CancellationSignal lets Room abort
        // the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<List<FontItemEntity>>() {
            @Override // java.util.concurrent.Callable
            public final List<FontItemEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(FontItemDaoImpl.this.database, acquire, false);
                try {
                    // getColumnIndexOrThrow throws at once if a column is missing, instead of
                    // returning -1 and failing on a later read.
                    int fontIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontId");
                    int fontNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontName");
                    int fontUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontUri");
                    int fontPreviewUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontPreviewUri");
                    int isProIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPro");
                    // Presized to the row count, so an empty table yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String fontId = cursor.isNull(fontIdIndex) ? null : cursor.getString(fontIdIndex);
                        String fontName = cursor.isNull(fontNameIndex) ? null : cursor.getString(fontNameIndex);
                        String fontUri = cursor.isNull(fontUriIndex) ? null : cursor.getString(fontUriIndex);
                        String fontPreviewUri = cursor.isNull(fontPreviewUriIndex) ? null : cursor.getString(fontPreviewUriIndex);
                        // Any nonzero isPro, such as 1 or 2, maps to true and only 0 maps to
                        // false, which matches the 1 or 0 the insert adapter writes.
                        boolean isPro = true;
                        if (cursor.getInt(isProIndex) == 0) {
                            isPro = false;
                        }
                        arrayList.add(new FontItemEntity(fontId, fontName, fontUri, fontPreviewUri, isPro));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow<List<FontItemEntity>> observeFonts() {
        // This query is released in finalize rather than after each run, because the flow calls
        // call() again each time font_item_entity changes.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM font_item_entity", 0);
        // The table list tells Room which changes re-run call(), and each run emits a freshly
        // built list to collectors.
        return CoroutinesRoom.createFlow(database, false, new String[]{"font_item_entity"}, new Callable<List<FontItemEntity>>() {
            @Override // java.util.concurrent.Callable
            public final List<FontItemEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(FontItemDaoImpl.this.database, acquire, false);
                try {
                    int fontIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontId");
                    int fontNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontName");
                    int fontUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontUri");
                    int fontPreviewUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontPreviewUri");
                    int isProIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPro");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String fontId = cursor.isNull(fontIdIndex) ? null : cursor.getString(fontIdIndex);
                        String fontName = cursor.isNull(fontNameIndex) ? null : cursor.getString(fontNameIndex);
                        String fontUri = cursor.isNull(fontUriIndex) ? null : cursor.getString(fontUriIndex);
                        String fontPreviewUri = cursor.isNull(fontPreviewUriIndex) ? null : cursor.getString(fontPreviewUriIndex);
                        boolean isPro = true;
                        if (cursor.getInt(isProIndex) == 0) {
                            isPro = false;
                        }
                        arrayList.add(new FontItemEntity(fontId, fontName, fontUri, fontPreviewUri, isPro));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here, so the query stays usable for later re-runs.
                    cursor.close();
                }
            }

            public final void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public final Object getFontCount(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM font_item_entity", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public final Integer call() throws Exception {
                Cursor cursor = DBUtil.query(FontItemDaoImpl.this.database, acquire, false);
                try {
                    // COUNT(*) returns one row, so an empty table gives 0. The result is null only
                    // when there is no first row or its value is NULL.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            return Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return null;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertFonts(List<FontItemEntity> list, Continuation<? super Unit> continuation) {
        // Whatever the FontInsertTask does runs inside one Room transaction on this database.
        return RoomDatabaseKt.withTransaction(database, new FontInsertTask(this, list, 1), continuation);
    }

    @Override
    public final Object refreshFontsData(List<FontItemEntity> list, Continuation<? super Unit> continuation) {
        // Delegates to the interface's default implementation and passes this DAO as the receiver.
        return FontsDao.DefaultImpls.refreshFontsData(this, list, continuation);
    }

    @Override
    public final Object replaceFonts(final List<FontItemEntity> list, Continuation<? super Unit> continuation) {
        // true makes Room run this callable as a transactional write.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() throws Exception {
                FontItemDaoImpl.this.database.beginTransaction();
                try {
                    // INSERT OR REPLACE overwrites any existing row that conflicts with an entity
                    // instead of failing the batch. Rows missing from the list are left in place.
                    FontItemDaoImpl.this.insertAdapter.insert(list);
                    // Marked successful only after every row is inserted, so if insert throws,
                    // endTransaction rolls the whole batch back.
                    FontItemDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FontItemDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() throws Exception {
                // The shared statement is acquired before the transaction and released last, after
                // endTransaction, so it goes back for reuse even if the delete throws.
                SupportSQLiteStatement statement = FontItemDaoImpl.this.deleteAdapter.acquire();
                FontItemDaoImpl.this.database.beginTransaction();
                try {
                    // Removes every row, and an already empty table is not an error.
                    statement.executeUpdateDelete();
                    FontItemDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FontItemDaoImpl.this.database.endTransaction();
                    FontItemDaoImpl.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }
}
