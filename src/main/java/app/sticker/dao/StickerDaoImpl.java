/*
 * Reads and writes sticker categories, packs and stickers through Room. Each write wraps one
 * insert adapter or shared delete statement in a transaction run by CoroutinesRoom.execute. The
 * two observe methods return flows that re-run their query whenever Room reports a change to the
 * watched tables. Pack observation first reads the pack rows and collects their ids as keys of a
 * map of empty lists. It then fills those lists with batched IN queries on sticker and pairs each
 * pack with its list. All members share one RoomDatabase plus adapters and statements created once
 * in the constructor.
 */
package app.sticker.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bramerel.editor.data_sticker.datasource.local.model.StickerCategoryItemEntity;
import com.bramerel.editor.data_sticker.datasource.local.model.StickerItemEntity;
import com.bramerel.editor.data_sticker.datasource.local.model.StickerPackItemEntity;
import com.bramerel.editor.data_sticker.datasource.local.model.StickerPackWithStickerList;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class StickerDaoImpl implements StickerDao {
    /**
     * Used by every query, flow and transaction below; all adapters and statements are built
     * against this same instance.
     */
    public final RoomDatabase db;

    /**
     * Created once and reused by every insertCategories call, and each call binds one entity per
     * row.
     */
    public final StickerCategoryInsertion __insertionAdapterOfStickerCategoryItemEntity;

    public final StickerPackInsertion __insertionAdapterOfStickerPackItemEntity;

    public final StickerInsertion __insertionAdapterOfStickerItemEntity;

    /**
     * Shared delete statements: acquire hands out a compiled statement, and a matching release
     * must follow so the next clear can reuse it.
     */
    public final DeleteAllCategoriesStatement __preparedStmtOfDeleteAllCategories;

    public final DeleteAllPacksStatement __preparedStmtOfDeleteAllPacks;

    public final DeleteAllStickersStatement __preparedStmtOfDeleteAllStickers;

    /**
     * Each adapter and statement is created once here rather than per operation, and all of them
     * are bound to the same database.
     */
    public StickerDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfStickerCategoryItemEntity = new StickerCategoryInsertion(__db);
        this.__insertionAdapterOfStickerPackItemEntity = new StickerPackInsertion(__db);
        this.__insertionAdapterOfStickerItemEntity = new StickerInsertion(__db);
        this.__preparedStmtOfDeleteAllCategories = new DeleteAllCategoriesStatement(__db);
        this.__preparedStmtOfDeleteAllPacks = new DeleteAllPacksStatement(__db);
        this.__preparedStmtOfDeleteAllStickers = new DeleteAllStickersStatement(__db);
    }

    @Override
    public Flow<List<StickerCategoryItemEntity>> observeCategories() {
        final String _sql = "SELECT * FROM sticker_category";
        // No arguments are bound, so the pooled query takes 0 parameters. It stays acquired for
        // the life of the flow and goes back to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means no transaction per read. The flow runs the callable when collected and again
        // each time sticker_category is invalidated, emitting a fresh list each time.
        return CoroutinesRoom.createFlow(db, false, new String[] {"sticker_category"}, new Callable<List<StickerCategoryItemEntity>>() {
            @Override
            public List<StickerCategoryItemEntity> call() throws Exception {
                // Each emission opens a new cursor on the same statement and closes it in finally,
                // even if mapping throws.
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    // getColumnIndexOrThrow fails at once if SELECT * stops returning an expected
                    // column, instead of reading a wrong index.
                    final int _cursorIndexOfStickerCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCategoryId");
                    final int _cursorIndexOfStickerCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCategoryName");
                    // The list is presized to the row count; an empty table emits an empty list,
                    // not null.
                    final List<StickerCategoryItemEntity> _result = new ArrayList<StickerCategoryItemEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final StickerCategoryItemEntity _item;
                        final String _tmpStickerCategoryId;
                        // A NULL column becomes a null field, checked explicitly rather than left
                        // to getString.
                        if (_cursor.isNull(_cursorIndexOfStickerCategoryId)) {
                            _tmpStickerCategoryId = null;
                        } else {
                            _tmpStickerCategoryId = _cursor.getString(_cursorIndexOfStickerCategoryId);
                        }
                        final String _tmpStickerCategoryName;
                        if (_cursor.isNull(_cursorIndexOfStickerCategoryName)) {
                            _tmpStickerCategoryName = null;
                        } else {
                            _tmpStickerCategoryName = _cursor.getString(_cursorIndexOfStickerCategoryName);
                        }
                        _item = new StickerCategoryItemEntity(_tmpStickerCategoryId,_tmpStickerCategoryName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<StickerPackWithStickerList>> observePacksWithStickers(String stickerCategoryId) {
        final String _sql = "SELECT * FROM sticker_pack WHERE stickerCategoryId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The category id is bound once here, so every re-run of this flow filters by the same
        // category; another id needs another call.
        _statement.bindString(_argIndex, stickerCategoryId);
        // true runs each read inside a transaction. Watching sticker as well as sticker_pack means
        // that a change to stickers alone also makes the flow re-emit.
        return CoroutinesRoom.createFlow(db, true, new String[] {"sticker",
                "sticker_pack"}, new Callable<List<StickerPackWithStickerList>>() {
            @Override
            public List<StickerPackWithStickerList> call() throws Exception {
                // Keeps the pack query and the sticker query in one transaction. It is marked
                // successful only after both have been read, and endTransaction in the outer
                // finally runs even when mapping throws.
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true);
                    try {
                        final int _cursorIndexOfStickerPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerPackId");
                        final int _cursorIndexOfStickerCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCategoryId");
                        final int _cursorIndexOfStickerPackName = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerPackName");
                        final ArrayMap<String, ArrayList<StickerItemEntity>> _collectionStickerItemEntity = new ArrayMap<String, ArrayList<StickerItemEntity>>();
                        // First pass: each pack id becomes a key with an empty list. ArrayMap
                        // keeps one entry per key, so packs sharing an id would share one list.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfStickerPackId);
                            ArrayList<StickerItemEntity> _tmpRelation = _collectionStickerItemEntity.getOrDefault(_tmpKey, null);
                            if (_tmpRelation == null) {
                                _tmpRelation = new ArrayList<StickerItemEntity>();
                                _collectionStickerItemEntity.put(_tmpKey, _tmpRelation);
                            }
                        }
                        // Rewinds to before the first row so the second pass starts again from row
                        // 0.
                        _cursor.moveToPosition(-1);
                        // Fills those empty lists in place; the second pass reads back the same
                        // ArrayList objects.
                        __fetchRelationshipstickerAsappeditordatadatasourcelocalmodelStickerItemEntity(_collectionStickerItemEntity);
                        final List<StickerPackWithStickerList> _result = new ArrayList<StickerPackWithStickerList>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final StickerPackWithStickerList _item;
                            final StickerPackItemEntity _tmpStickerPack;
                            // A pack entity is built unless all three columns are NULL; in that
                            // case the pair carries a null pack.
                            if (!(_cursor.isNull(_cursorIndexOfStickerPackId) && _cursor.isNull(_cursorIndexOfStickerCategoryId) && _cursor.isNull(_cursorIndexOfStickerPackName))) {
                                final String _tmpStickerPackId;
                                if (_cursor.isNull(_cursorIndexOfStickerPackId)) {
                                    _tmpStickerPackId = null;
                                } else {
                                    _tmpStickerPackId = _cursor.getString(_cursorIndexOfStickerPackId);
                                }
                                final String _tmpStickerCategoryId;
                                if (_cursor.isNull(_cursorIndexOfStickerCategoryId)) {
                                    _tmpStickerCategoryId = null;
                                } else {
                                    _tmpStickerCategoryId = _cursor.getString(_cursorIndexOfStickerCategoryId);
                                }
                                final String _tmpStickerPackName;
                                if (_cursor.isNull(_cursorIndexOfStickerPackName)) {
                                    _tmpStickerPackName = null;
                                } else {
                                    _tmpStickerPackName = _cursor.getString(_cursorIndexOfStickerPackName);
                                }
                                _tmpStickerPack = new StickerPackItemEntity(_tmpStickerPackId,_tmpStickerCategoryId,_tmpStickerPackName);
                            }  else  {
                                _tmpStickerPack = null;
                            }
                            ArrayList<StickerItemEntity> _tmpstickerList;
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfStickerPackId);
                            _tmpstickerList = _collectionStickerItemEntity.getOrDefault(_tmpKey_1, null);
                            // A pack id with no key falls back to a fresh empty list, so every
                            // result holds a non-null sticker list.
                            if (_tmpstickerList == null) {
                                _tmpstickerList = new ArrayList<StickerItemEntity>();
                            }
                            _item = new StickerPackWithStickerList(_tmpStickerPack,_tmpstickerList);
                            _result.add(_item);
                        }
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object insertCategories(final List<StickerCategoryItemEntity> categories,
            Continuation<? super Unit> $completion) {
        // With true, execute runs the callable on Room's transaction dispatcher and resumes
        // $completion when it finishes. The Object return follows Kotlin's suspend convention:
        // either the result or the suspension marker.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All items go in one transaction. If any row aborts, the exception skips
                // setTransactionSuccessful and endTransaction rolls back the rows already written.
                // For example, a list of 3 with a conflict on the third leaves none of them
                // stored.
                db.beginTransaction();
                try {
                    __insertionAdapterOfStickerCategoryItemEntity.insert(categories);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertStickerPacks(final List<StickerPackItemEntity> stickerPacks,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // Same all-or-nothing pattern as insertCategories, applied to sticker_pack
                    // rows.
                    __insertionAdapterOfStickerPackItemEntity.insert(stickerPacks);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertStickers(final List<StickerItemEntity> stickers,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // Same pattern for the sticker table. An empty list runs no insert and still
                    // commits an empty transaction.
                    __insertionAdapterOfStickerItemEntity.insert(stickers);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearCategories(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released in finally after
                // endTransaction. It therefore returns to its shared slot whether the delete
                // succeeds or throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
                db.beginTransaction();
                try {
                    // The count of deleted rows is discarded. Flows watching sticker_category
                    // re-run once the change is committed.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    __preparedStmtOfDeleteAllCategories.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object clearPacks(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPacks.acquire();
                db.beginTransaction();
                try {
                    // Deletes from sticker_pack only; no row of sticker is removed by this method.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    __preparedStmtOfDeleteAllPacks.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object clearStickers(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same acquire, transaction and release order as the other clear methods, applied
                // to the sticker table.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStickers.acquire();
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    __preparedStmtOfDeleteAllStickers.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Fills, in place, the list stored under each pack id key of _map with the sticker rows whose
     * stickerPackId matches. It runs inside whatever transaction the caller holds, and the caller
     * reads the same lists afterwards.
     */
    public void __fetchRelationshipstickerAsappeditordatadatasourcelocalmodelStickerItemEntity(
            final ArrayMap<String, ArrayList<StickerItemEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // No keys means nothing to fill, so no query runs.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Bound parameters are limited, so large maps are fetched in batches.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // For example, with 2100 keys and a limit of 999, this recurses for keys 0 to 998 and
            // then 999 to 1997. The trailing check sends the last 102. Each chunk holds the
            // original list objects, so the results land in _map.
            ArrayMap<String, ArrayList<StickerItemEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<StickerItemEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is sent at once and replaced by a new map, so no single query
                // exceeds the limit.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipstickerAsappeditordatadatasourcelocalmodelStickerItemEntity(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<StickerItemEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the remainder left over when the key count is not a multiple of the limit.
            if (_tmpIndex > 0) {
                __fetchRelationshipstickerAsappeditordatadatasourcelocalmodelStickerItemEntity(_tmpInnerMap);
            }
            // Returning here keeps the oversized map from also being queried as one statement.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `stickerId`,`stickerPackId`,`stickerPreviewUrl`,`stickerUrl` FROM `sticker` WHERE `stickerPackId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one comma-separated ? per key, so 3 keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set order from index 1, one per placeholder. A null key is bound
        // as NULL, which no row can match through IN.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "stickerPackId");
            // Without a stickerPackId column no row can be matched to a list, so every list stays
            // empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions follow the column order of the explicit SELECT above, so the
            // two must change together.
            final int _cursorIndexOfStickerId = 0;
            final int _cursorIndexOfStickerPackId = 1;
            final int _cursorIndexOfStickerPreviewUrl = 2;
            final int _cursorIndexOfStickerUrl = 3;
            while (_cursor.moveToNext()) {
                // Looks up the list for this row's pack id; a row whose id is not a key is
                // skipped.
                final ArrayList<StickerItemEntity> _tmpRelation = _map.getOrDefault(_cursor.getString(_itemKeyIndex), null);
                if (_tmpRelation != null) {
                    final StickerItemEntity _item_1;
                    final String _tmpStickerId;
                    if (_cursor.isNull(_cursorIndexOfStickerId)) {
                        _tmpStickerId = null;
                    } else {
                        _tmpStickerId = _cursor.getString(_cursorIndexOfStickerId);
                    }
                    final String _tmpStickerPackId;
                    if (_cursor.isNull(_cursorIndexOfStickerPackId)) {
                        _tmpStickerPackId = null;
                    } else {
                        _tmpStickerPackId = _cursor.getString(_cursorIndexOfStickerPackId);
                    }
                    final String _tmpStickerPreviewUrl;
                    if (_cursor.isNull(_cursorIndexOfStickerPreviewUrl)) {
                        _tmpStickerPreviewUrl = null;
                    } else {
                        _tmpStickerPreviewUrl = _cursor.getString(_cursorIndexOfStickerPreviewUrl);
                    }
                    final String _tmpStickerUrl;
                    if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
                        _tmpStickerUrl = null;
                    } else {
                        _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
                    }
                    _item_1 = new StickerItemEntity(_tmpStickerId,_tmpStickerPackId,_tmpStickerPreviewUrl,_tmpStickerUrl);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Object refreshStickersData(
            final List<StickerCategoryItemEntity> categories,
            final List<StickerPackItemEntity> stickerPacks,
            final List<StickerItemEntity> stickers,
            Continuation<? super Unit> $completion) {
        // Kotlin interface default bodies are reached from Java through DefaultImpls. Passing this
        // makes this DAO the receiver of that default body.
        return StickerDao.DefaultImpls.refreshStickersData(StickerDaoImpl.this, categories, stickerPacks, stickers, $completion);
    }
}
