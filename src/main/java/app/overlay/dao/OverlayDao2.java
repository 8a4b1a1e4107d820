/*
 * Reads and writes overlay data in a Room database. Categories, packs and overlays are read as
 * flows that run their query again whenever the tables they watch change. Writes are suspend
 * methods, and each one runs a single insert batch or a whole-table delete inside a transaction.
 * Reading packs with their overlays happens in one transaction: a first scan collects the pack
 * ids, loadOverlaysByPackId fills one list per id from the overlay table, and a second scan pairs
 * each pack row with its list. All adapters and statements are built once, against one database,
 * and reused by every call.
 */
package app.overlay.dao;

import android.database.Cursor;

import com.bramerel.editor.data_overlay.datasource.local.model.OverlayCategoryItemEntity;
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayItemEntity;
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayPackItemEntity;
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayPackWithOverlayList;

import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.collection.ArrayMap;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class OverlayDao2
  implements OverlayDao
{
  /**
   * Each insert adapter keeps one prepared INSERT and reuses it for every entity of every call.
   */
  public final CategoryInsertionAdapter __insertionAdapterOfOverlayCategoryItemEntity;
  public final PackInsertionAdapter __insertionAdapterOfOverlayPackItemEntity;
  public final OverlayInsertionAdapter __insertionAdapterOfOverlayItemEntity;
  /**
   * The three delete statements are shared objects: each call acquires one and must release it so
   * it can be handed out again.
   */
  public final DeleteOverlayStatement __preparedStmtOfDeleteAllItems;
  public final DeletePackStatement __preparedStmtOfDeletePack;
  /**
   * Used by deleteAllCategories; it clears overlay_category.
   */
  public final DeleteCategoryStatement __preparedStmtOfDeleteall;
  public final RoomDatabase __db;

  /**
   * Every helper is bound to the same database, so writes made through the adapters trigger the
   * flows that watch the tables of this database.
   */
  public OverlayDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOverlayCategoryItemEntity = new CategoryInsertionAdapter(__db);
    this.__insertionAdapterOfOverlayPackItemEntity = new PackInsertionAdapter(__db);
    this.__insertionAdapterOfOverlayItemEntity = new OverlayInsertionAdapter(__db);
    this.__preparedStmtOfDeleteall = new DeleteCategoryStatement(__db);
    this.__preparedStmtOfDeletePack = new DeletePackStatement(__db);
    this.__preparedStmtOfDeleteAllItems = new DeleteOverlayStatement(__db);
  }

  /**
   * Emits the full category list, then a new list after each change to overlay_category. Each
   * emitted list is built fresh by call.
   */
  @Override
  public final Flow<List<OverlayCategoryItemEntity>> getCategories() {
    // Acquired once and kept for the flow's whole life, because each re-query reruns call on this
    // same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM overlay_category", 0);
    // false keeps this single SELECT out of a transaction; the table array is what makes the flow
    // query again.
    return CoroutinesRoom.createFlow(this.__db, false, new String[] { "overlay_category" }, new Callable<List<OverlayCategoryItemEntity>>() {
          @Override
          public void finalize() {
            _statement.release();
          }

          @Override
          public List<OverlayCategoryItemEntity> call() throws Exception {
            final Cursor _cursor = DBUtil.query(OverlayDao2.this.__db, _statement, false);
            try {
              // Looking up by name throws right away if a column is missing, instead of reading a
              // wrong field.
              final int _cursorIndexOfOverlayCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayCategoryId");
              final int _cursorIndexOfOverlayCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayCategoryName");
              // Sized to the row count; an empty table gives an empty list, not null.
              final List<OverlayCategoryItemEntity> _result = new ArrayList<OverlayCategoryItemEntity>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final String _tmpOverlayCategoryId;
                // SQL NULL in either column becomes a null field on the entity.
                if (_cursor.isNull(_cursorIndexOfOverlayCategoryId)) {
                  _tmpOverlayCategoryId = null;
                } else {
                  _tmpOverlayCategoryId = _cursor.getString(_cursorIndexOfOverlayCategoryId);
                }
                final String _tmpOverlayCategoryName;
                if (_cursor.isNull(_cursorIndexOfOverlayCategoryName)) {
                  _tmpOverlayCategoryName = null;
                } else {
                  _tmpOverlayCategoryName = _cursor.getString(_cursorIndexOfOverlayCategoryName);
                }
                _result.add(new OverlayCategoryItemEntity(_tmpOverlayCategoryId, _tmpOverlayCategoryName));
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }
        });
  }

  /**
   * Emits the packs of one category, each paired with its overlays, and emits again when overlay
   * or overlay_pack changes.
   */
  @Override
  public final Flow<List<OverlayPackWithOverlayList>> getPacksWithOverlays(
      final String categoryId) {
    // The category id is bound once here, so every re-query filters on the same category.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM overlay_pack WHERE overlayCategoryId = ?", 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    // Both tables are watched so that a change to a pack or to any overlay causes a new emission;
    // true sends the callable to Room's transaction executor.
    return CoroutinesRoom.createFlow(this.__db, true, new String[] { "overlay", "overlay_pack" }, new Callable<List<OverlayPackWithOverlayList>>() {
          @Override
          public void finalize() {
            _statement.release();
          }

          @Override
          public List<OverlayPackWithOverlayList> call() throws Exception {
            // The pack scan and the overlay lookup share one transaction, so the overlays that are
            // read match the packs that were read even if a write lands between the two queries.
            __db.beginTransaction();
            try {
              final Cursor _cursor = DBUtil.query(OverlayDao2.this.__db, _statement, true);
              try {
                final int _cursorIndexOfOverlayPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayPackId");
                final int _cursorIndexOfOverlayCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayCategoryId");
                final int _cursorIndexOfOverlayPackName = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayPackName");
                // Keyed by pack id. A key starts with an empty list that loadOverlaysByPackId
                // appends to, and rows that repeat a pack id reuse the same list.
                final ArrayMap<String, ArrayList<OverlayItemEntity>> _collectionOverlay = new ArrayMap<String, ArrayList<OverlayItemEntity>>();
                while (_cursor.moveToNext()) {
                  final String _tmpKey;
                  _tmpKey = _cursor.getString(_cursorIndexOfOverlayPackId);
                  if (_collectionOverlay.get(_tmpKey) == null) {
                    _collectionOverlay.put(_tmpKey, new ArrayList<OverlayItemEntity>());
                  }
                }
                // Rewinds to before the first row so the second loop reads every pack row again.
                _cursor.moveToPosition(-1);
                // Fills the lists in place. Afterwards each key maps to all overlays with that
                // overlayPackId, or still to an empty list.
                loadOverlaysByPackId(_collectionOverlay);
                final List<OverlayPackWithOverlayList> _result = new ArrayList<OverlayPackWithOverlayList>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                  final OverlayPackWithOverlayList _item;
                  final OverlayPackItemEntity _item_1;
                  final boolean _tmpIsNull;
                  _tmpIsNull = _cursor.isNull(_cursorIndexOfOverlayPackId);
                  final boolean _tmpIsNull_1;
                  _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfOverlayCategoryId);
                  final boolean _tmpIsNull_2;
                  _tmpIsNull_2 = _cursor.isNull(_cursorIndexOfOverlayPackName);
                  // A row whose three columns are all NULL gives a null pack entity, but it still
                  // gets an overlay list.
                  if (_tmpIsNull && _tmpIsNull_1 && _tmpIsNull_2) {
                    _item_1 = null;
                  } else {
                    final String _tmpOverlayPackId;
                    if (_cursor.isNull(_cursorIndexOfOverlayPackId)) {
                      _tmpOverlayPackId = null;
                    } else {
                      _tmpOverlayPackId = _cursor.getString(_cursorIndexOfOverlayPackId);
                    }
                    final String _tmpOverlayCategoryId;
                    if (_cursor.isNull(_cursorIndexOfOverlayCategoryId)) {
                      _tmpOverlayCategoryId = null;
                    } else {
                      _tmpOverlayCategoryId = _cursor.getString(_cursorIndexOfOverlayCategoryId);
                    }
                    final String _tmpOverlayPackName;
                    if (_cursor.isNull(_cursorIndexOfOverlayPackName)) {
                      _tmpOverlayPackName = null;
                    } else {
                      _tmpOverlayPackName = _cursor.getString(_cursorIndexOfOverlayPackName);
                    }
                    _item_1 = new OverlayPackItemEntity(_tmpOverlayPackId, _tmpOverlayCategoryId, _tmpOverlayPackName);
                  }
                  // The empty-list fallback covers a key that is not in the map, so a wrapper
                  // never holds a null list.
                  List<OverlayItemEntity> _tmpList = null;
                  final String _tmpKey_1;
                  _tmpKey_1 = _cursor.getString(_cursorIndexOfOverlayPackId);
                  _tmpList = _collectionOverlay.get(_tmpKey_1);
                  if (_tmpList == null) {
                    _tmpList = new ArrayList<OverlayItemEntity>();
                  }
                  final List<OverlayItemEntity> _tmpOverlaysList;
                  _tmpOverlaysList = _tmpList;
                  _item = new OverlayPackWithOverlayList(_item_1,_tmpOverlaysList);
                  _result.add(_item);
                }
                // Marking success lets endTransaction in the outer finally commit; if anything
                // above throws, the transaction ends unmarked and is rolled back.
                __db.setTransactionSuccessful();
                return _result;
              } finally {
                _cursor.close();
              }
            } finally {
              __db.endTransaction();
            }
          }
        });
  }

  /**
   * Appends to each list in the map the overlay rows whose overlayPackId equals that list's key.
   * It mutates the lists in place and returns nothing.
   */
  public final void loadOverlaysByPackId(final ArrayMap<String, ArrayList<OverlayItemEntity>> _map) {
    // With no keys there is nothing to fill, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > 999) {
      ArrayMap<String, ArrayList<OverlayItemEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<OverlayItemEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadOverlaysByPackId(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<OverlayItemEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. When the size is an exact multiple of 999 the counter is
      // zero here, so no empty query is issued.
      if (_tmpIndex > 0) {
        loadOverlaysByPackId(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The columns are named explicitly so that the fixed indexes 0 to 3 below match their
    // positions.
    _stringBuilder.append("SELECT `overlayId`,`overlayPackId`,`overlayPreviewUrl`,`overlayUrl` FROM `overlay` WHERE `overlayPackId` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated ? per key; with 3 keys the clause reads IN(?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in keySet order starting at index 1. A null key binds NULL, and no
    // overlayPackId equals NULL in SQL.
    for (final String _item : _map.keySet()) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Looked up without throwing; if the column were absent, the method returns and leaves the
      // lists unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "overlayPackId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the explicit SELECT list above.
      final int _cursorIndexOfOverlayId = 0;
      final int _cursorIndexOfOverlayPackId = 1;
      final int _cursorIndexOfOverlayPreviewUrl = 2;
      final int _cursorIndexOfOverlayUrl = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose pack id is not a key is skipped. Otherwise the row is added to that key's
        // list, so a pack with three overlays ends with three entries.
        final ArrayList<OverlayItemEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OverlayItemEntity _item_1;
          final String _tmpOverlayId;
          if (_cursor.isNull(_cursorIndexOfOverlayId)) {
            _tmpOverlayId = null;
          } else {
            _tmpOverlayId = _cursor.getString(_cursorIndexOfOverlayId);
          }
          final String _tmpOverlayPackId;
          if (_cursor.isNull(_cursorIndexOfOverlayPackId)) {
            _tmpOverlayPackId = null;
          } else {
            _tmpOverlayPackId = _cursor.getString(_cursorIndexOfOverlayPackId);
          }
          final String _tmpOverlayPreviewUrl;
          if (_cursor.isNull(_cursorIndexOfOverlayPreviewUrl)) {
            _tmpOverlayPreviewUrl = null;
          } else {
            _tmpOverlayPreviewUrl = _cursor.getString(_cursorIndexOfOverlayPreviewUrl);
          }
          final String _tmpOverlayUrl;
          if (_cursor.isNull(_cursorIndexOfOverlayUrl)) {
            _tmpOverlayUrl = null;
          } else {
            _tmpOverlayUrl = _cursor.getString(_cursorIndexOfOverlayUrl);
          }
          _item_1 = new OverlayItemEntity(_tmpOverlayId,_tmpOverlayPackId,_tmpOverlayPreviewUrl,_tmpOverlayUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * CoroutinesRoom.execute runs the callable away from the caller and resumes $completion with
   * Unit. The whole list is inserted in one transaction, so if an OR ABORT conflict throws,
   * setTransactionSuccessful is skipped and the inserts are rolled back.
   */
  @Override
  public final Object insertPacks(final List<OverlayPackItemEntity> packs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOverlayPackItemEntity.insert(packs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same pattern as insertPacks, for overlay_category: a conflicting row rolls back the whole
   * batch.
   */
  @Override
  public final Object insertCategories(final List<OverlayCategoryItemEntity> categories,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOverlayCategoryItemEntity.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The shared DELETE is acquired before the transaction opens and released in the finally after
   * endTransaction, so it goes back for reuse whether the delete succeeds or throws.
   */
  @Override
  public final Object deleteAllCategories(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteall.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteall.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Clears overlay_pack with the same acquire, transaction and release order as
   * deleteAllCategories.
   */
  @Override
  public final Object deleteAllPacks(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePack.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePack.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Inserts the overlay rows in one transaction. Committing changes the overlay table, so flows
   * from getPacksWithOverlays emit again.
   */
  @Override
  public final Object insertItems(final List<OverlayItemEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOverlayItemEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Clears the overlay table; flows from getPacksWithOverlays then show each pack with an empty
   * overlay list.
   */
  @Override
  public final Object deleteAllItems(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllItems.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Passes this instance and the three lists, unchanged, to the interface's default body, and the
   * refresh steps are carried out there.
   */
  @Override
  public final Object refreshOverlaysData(
      final List<OverlayCategoryItemEntity> categories,
      final List<OverlayPackItemEntity> packs,
      final List<OverlayItemEntity> items,
      final Continuation<? super Unit> $completion) {
    return OverlayDao.DefaultImpls.refreshOverlaysData(this, categories, packs, items, $completion);
  }
}
