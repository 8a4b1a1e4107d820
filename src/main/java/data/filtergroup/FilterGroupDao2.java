/*
 * Implements the filter-group DAO by hand on top of Room. Reads run through CoroutinesRoom.execute
 * outside a transaction, and writes run inside one. Rows of filter_group_entity map to
 * FiltersGroupItemEntity: five text columns are copied as they are, and the filterItems column
 * holds a Gson JSON list that InsertAdapter writes and getAll parses back. Both adapters are built
 * once per DAO against the same database, and their statements are reused across calls. Each
 * pooled query or statement is released in a finally block, so it returns to its pool even when a
 * call throws.
 */
package data.filtergroup;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.mlkit_vision_mediapipe.d0_2;
import com.google.gson.Gson;
import com.bramerel.editor.data_filters.datasource.local.model.FiltersGroupItemEntity;
import com.bramerel.editor.data_filters.datasource.remote.model.FilterItemRemoteModel;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class FilterGroupDao2 implements FilterGroupDao {
    public final RoomDatabase db;
    /**
     * There is one adapter of each kind per DAO, and Room keeps the compiled statement inside it,
     * so inserts and deletes reuse it instead of compiling it again.
     */
    public final InsertAdapter insertAdapter;
    public final DeleteAdapter deleteAdapter;

    public FilterGroupDao2(RoomDatabase db) {
        this.db = db;
        insertAdapter = new InsertAdapter(db);
        deleteAdapter = new DeleteAdapter(db);
    }

    @Override
    public final Object getCount(Continuation<? super Integer> continuation) {
        // The query has zero bind arguments because it has no placeholders; the pooled query must
        // be released once the cursor is done.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM filter_group_entity", 0);
        CancellationSignal signal = new CancellationSignal();
        // The false flag runs the callable without a transaction, and the count reaches the caller
        // through the continuation.
        return CoroutinesRoom.execute(this.db, false, signal, new Callable<Integer>() {
            @Override
            public final Integer call() throws Exception {
                Cursor cursor = DBUtil.query(FilterGroupDao2.this.db, query, false);
                try {
                    // COUNT(*) yields exactly one row, so an empty table gives 0; the null branch
                    // is taken only if the cursor is empty or the value is NULL.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    // The cursor is closed before the query is released, because a released query
                    // can be handed out from the pool again.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<FiltersGroupItemEntity>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM filter_group_entity", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.db, false, signal, new Callable<List<FiltersGroupItemEntity>>() {
            @Override
            public final List<FiltersGroupItemEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(FilterGroupDao2.this.db, query, false);
                try {
                    // Column indexes are resolved once before the loop, so a missing column throws
                    // here rather than on each row.
                    int filterGroupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filterGroupId");
                    int filterGroupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filterGroupName");
                    int filterGroupCoverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filterGroupCoverUrl");
                    int filterGroupColorHexCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filterGroupColorHexCode");
                    int filterGroupTextColorHexCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filterGroupTextColorHexCode");
                    int filterItemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filterItems");
                    // The list is presized to the cursor's row count, so it does not grow while
                    // the rows are read.
                    ArrayList<FiltersGroupItemEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String filterGroupId = cursor.isNull(filterGroupIdIndex) ? null : cursor.getString(filterGroupIdIndex);
                        String filterGroupName = cursor.isNull(filterGroupNameIndex) ? null : cursor.getString(filterGroupNameIndex);
                        String filterGroupCoverUrl = cursor.isNull(filterGroupCoverUrlIndex) ? null : cursor.getString(filterGroupCoverUrlIndex);
                        String filterGroupColorHexCode = cursor.isNull(filterGroupColorHexCodeIndex) ? null : cursor.getString(filterGroupColorHexCodeIndex);
                        String filterGroupTextColorHexCode = cursor.isNull(filterGroupTextColorHexCodeIndex) ? null : cursor.getString(filterGroupTextColorHexCodeIndex);
                        String filterItemListJson = cursor.isNull(filterItemsIndex) ? null : cursor.getString(filterItemsIndex);
                        // A NULL filterItems column fails this Kotlin null check with an
                        // exception, which aborts the whole read.
                        Intrinsics.checkNotNullParameter(filterItemListJson, "filterItemListJson");
                        // Shared Gson of the type converter, null until the converter is initialized
                        Gson gson = d0_2.c;
                        if (gson != null) {
                            // Parses the stored JSON back into the item list; the type token
                            // supplies the generic list type, which Gson cannot recover from the
                            // erased List class.
                            List<FilterItemRemoteModel> filterItems = gson.fromJson(filterItemListJson, new FilterItemsTypeToken().getType());
                            if (filterItems != null) {
                                list.add(new FiltersGroupItemEntity(filterGroupId, filterGroupName, filterGroupCoverUrl,
                                        filterGroupColorHexCode, filterGroupTextColorHexCode, filterItems));
                                // Skips the throw below, so only rows that parsed reach the list.
                                continue;
                            }
                        }
                        // Reached when no Gson is available or the JSON parsed to null, for
                        // example a column holding the text null; one such row fails the entire
                        // getAll.
                        throw new IllegalStateException("initialize your type converter");
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object replaceAll(List<FiltersGroupItemEntity> list, Continuation<? super Unit> continuation) {
        // Uses the interface's default body and passes this DAO in as the object it works on.
        return FilterGroupDao.DefaultImpls.replaceAll(this, list, continuation);
    }

    @Override
    public final Object insertAll(final List<FiltersGroupItemEntity> list, Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable in its transaction context.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // All rows go in one transaction. If insert throws, setTransactionSuccessful is
                // skipped and endTransaction rolls the batch back, so a list of 10 whose 7th row
                // fails leaves none of the 10 stored.
                FilterGroupDao2.this.db.beginTransaction();
                try {
                    FilterGroupDao2.this.insertAdapter.insert(list);
                    FilterGroupDao2.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FilterGroupDao2.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // The statement is acquired before the transaction starts and released in finally
                // after it ends, so it goes back to the adapter even when the delete fails.
                SupportSQLiteStatement statement = FilterGroupDao2.this.deleteAdapter.acquire();
                FilterGroupDao2.this.db.beginTransaction();
                try {
                    // An empty table is not an error; the statement then simply affects zero rows.
                    statement.executeUpdateDelete();
                    FilterGroupDao2.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FilterGroupDao2.this.db.endTransaction();
                    FilterGroupDao2.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }
}
