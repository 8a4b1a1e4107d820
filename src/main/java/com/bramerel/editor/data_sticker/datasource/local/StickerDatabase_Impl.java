/*
 * Builds and runs the three-table SQLite store behind StickerDatabase through Room, holding
 * stickers, sticker packs and sticker categories. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates, drops, opens and validates those tables at schema version 1, and the platform
 * open helper invokes it as the file is created, upgraded or opened. onOpen records the live
 * handle and starts an invalidation tracker that watches all three tables. getStickerDao shares
 * one StickerDaoImpl built on first use, and clearAllTables empties the tables together in one
 * transaction.
 */
package com.bramerel.editor.data_sticker.datasource.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import android.content.Context;

import app.sticker.dao.StickerDao;
import app.sticker.dao.StickerDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class StickerDatabase_Impl extends StickerDatabase {
    /**
     * Filled by getStickerDao on first call; volatile so the unlocked read sees an instance fully
     * published by another thread's synchronized block.
     */
    public volatile StickerDaoImpl _stickerDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries version 1, and the two strings after it are checked by
        // RoomOpenHelper against the identity stored in room_master_table when an existing file is
        // opened.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _fdb = _db;
                // stickerPackId here and stickerCategoryId in `sticker_pack` name rows of the
                // other tables, but no foreign keys are declared, so SQLite does not enforce those
                // links and rows can be inserted or deleted in any order.
                _fdb.execSQL("CREATE TABLE IF NOT EXISTS `sticker` (`stickerId` TEXT NOT NULL, `stickerPackId` TEXT NOT NULL, `stickerPreviewUrl` TEXT NOT NULL, `stickerUrl` TEXT NOT NULL, PRIMARY KEY(`stickerId`))");
                _fdb.execSQL("CREATE TABLE IF NOT EXISTS `sticker_pack` (`stickerPackId` TEXT NOT NULL, `stickerCategoryId` TEXT NOT NULL, `stickerPackName` TEXT NOT NULL, PRIMARY KEY(`stickerPackId`))");
                _fdb.execSQL("CREATE TABLE IF NOT EXISTS `sticker_category` (`stickerCategoryId` TEXT NOT NULL, `stickerCategoryName` TEXT NOT NULL, PRIMARY KEY(`stickerCategoryId`))");
                // The master table is created after the entity tables, and INSERT OR REPLACE on
                // the fixed key 42 keeps it at one row when tables are recreated.
                _fdb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _fdb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7be831d94c752cb1f6a046c8506636aa')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _fdb = _db;
                // All three entity tables are dropped, but room_master_table stays. Each callback
                // is then notified of the destructive migration.
                _fdb.execSQL("DROP TABLE IF EXISTS `sticker`");
                _fdb.execSQL("DROP TABLE IF EXISTS `sticker_pack`");
                _fdb.execSQL("DROP TABLE IF EXISTS `sticker_category`");
                final List<RoomDatabase.Callback> _callbacks = StickerDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs only when the file is first created, after createAllTables; callbacks are
                // told in list order.
                final List<RoomDatabase.Callback> _callbacks = StickerDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker starts so queries through this RoomDatabase
                // reach the opened handle, and the tracker is ready on that connection before user
                // callbacks run.
                StickerDatabase_Impl.this.mDatabase = _db;
                StickerDatabase_Impl.this.internalInitInvalidationTracker(_db);
                final List<RoomDatabase.Callback> _callbacks = StickerDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Drops any FTS sync triggers before migrations run; onPostMigrate adds nothing
                // afterwards.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Each table is checked in turn: sticker, then sticker_pack, then
                // sticker_category, and the first mismatch is returned at once, so a later table's
                // fault is only reported once earlier ones match.
                final HashMap<String, TableInfo.Column> _columnsSticker = new HashMap<String, TableInfo.Column>(4);
                // The fourth argument is the primary-key position: 1 for stickerId, 0 for the
                // other three columns; all four are NOT NULL, matching the CREATE statement.
                _columnsSticker.put("stickerId", new TableInfo.Column("stickerId", "TEXT", true, 1, null, 1));
                _columnsSticker.put("stickerPackId", new TableInfo.Column("stickerPackId", "TEXT", true, 0, null, 1));
                _columnsSticker.put("stickerPreviewUrl", new TableInfo.Column("stickerPreviewUrl", "TEXT", true, 0, null, 1));
                _columnsSticker.put("stickerUrl", new TableInfo.Column("stickerUrl", "TEXT", true, 0, null, 1));
                // Empty foreign-key and index sets mean a table that has gained either no longer
                // equals the expected shape.
                final HashSet _foreignKeysSticker = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesSticker = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSticker = new TableInfo("sticker", _columnsSticker, _foreignKeysSticker, _indicesSticker);
                final TableInfo _existingSticker = TableInfo.read(_db, "sticker");
                // Example: if `sticker` lacks stickerUrl, validation stops here with a false
                // result listing the expected and found descriptions, and the other two tables are
                // not read.
                if (!_infoSticker.equals(_existingSticker)) {
                    return new RoomOpenHelper.ValidationResult(false, "sticker(com.bramerel.editor.data_sticker.datasource.local.model.StickerItemEntity).\n"
                        + " Expected:\n" + _infoSticker + "\n"
                        + " Found:\n" + _existingSticker);
                }
                // Three columns, with stickerPackId as the sole primary-key column (position 1),
                // mirroring the second CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsStickerPack = new HashMap<String, TableInfo.Column>(3);
                _columnsStickerPack.put("stickerPackId", new TableInfo.Column("stickerPackId", "TEXT", true, 1, null, 1));
                _columnsStickerPack.put("stickerCategoryId", new TableInfo.Column("stickerCategoryId", "TEXT", true, 0, null, 1));
                _columnsStickerPack.put("stickerPackName", new TableInfo.Column("stickerPackName", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysStickerPack = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesStickerPack = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStickerPack = new TableInfo("sticker_pack", _columnsStickerPack, _foreignKeysStickerPack, _indicesStickerPack);
                final TableInfo _existingStickerPack = TableInfo.read(_db, "sticker_pack");
                // A mismatch here means `sticker` already passed; the message names sticker_pack
                // and its entity class.
                if (!_infoStickerPack.equals(_existingStickerPack)) {
                    return new RoomOpenHelper.ValidationResult(false, "sticker_pack(com.bramerel.editor.data_sticker.datasource.local.model.StickerPackItemEntity).\n"
                        + " Expected:\n" + _infoStickerPack + "\n"
                        + " Found:\n" + _existingStickerPack);
                }
                // Two columns, both NOT NULL, with stickerCategoryId as the primary key.
                final HashMap<String, TableInfo.Column> _columnsStickerCategory = new HashMap<String, TableInfo.Column>(2);
                _columnsStickerCategory.put("stickerCategoryId", new TableInfo.Column("stickerCategoryId", "TEXT", true, 1, null, 1));
                _columnsStickerCategory.put("stickerCategoryName", new TableInfo.Column("stickerCategoryName", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysStickerCategory = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesStickerCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStickerCategory = new TableInfo("sticker_category", _columnsStickerCategory, _foreignKeysStickerCategory, _indicesStickerCategory);
                final TableInfo _existingStickerCategory = TableInfo.read(_db, "sticker_category");
                if (!_infoStickerCategory.equals(_existingStickerCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "sticker_category(com.bramerel.editor.data_sticker.datasource.local.model.StickerCategoryItemEntity).\n"
                        + " Expected:\n" + _infoStickerCategory + "\n"
                        + " Found:\n" + _existingStickerCategory);
                }
                // Reached only when all three tables match their expected shapes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7be831d94c752cb1f6a046c8506636aa", "c05e7ace88f2dcb4acb54ebf45bab662");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null context stops the build with IllegalArgumentException; the name is passed through
        // as is.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The configured factory picks the concrete helper, and the callback built above is what
        // it invokes on create, upgrade and open.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps stay empty and the three entity tables
        // are the only ones watched.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Writes to any of the three listed tables are reported to observers; a table left out
        // here would change without notice.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sticker","sticker_pack","sticker_category");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so the spec map is not read and an empty list comes
        // back.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // StickerDao, the type getStickerDao returns, needs no type converters, hence the empty
        // list.
        _typeConvertersMap.put(StickerDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final StickerDao getStickerDao() {
        // The fast path reads the volatile field without locking; the synchronized recheck makes
        // two racing threads share one StickerDaoImpl.
        if (_stickerDao != null) {
            return _stickerDao;
        } else {
            synchronized(this) {
                if(_stickerDao == null) {
                    _stickerDao = new StickerDaoImpl(this);
                }
                return _stickerDao;
            }
        }
    }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes below block on SQL.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction: if any throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the earlier ones too, so the tables are never left
      // partly cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sticker`");
      _db.execSQL("DELETE FROM `sticker_pack`");
      _db.execSQL("DELETE FROM `sticker_category`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally even after a failed delete; VACUUM is skipped
      // while an outer transaction is open, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
