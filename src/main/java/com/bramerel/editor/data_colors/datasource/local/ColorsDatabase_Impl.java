/*
 * Manages a Room SQLite database at schema version 2 with two tables. One table holds hex codes
 * only; the other holds hex codes with an integer date, and both are keyed by hex code.
 * createOpenHelper gives a RoomOpenHelper a delegate that creates, drops, validates and opens this
 * schema. onOpen stores the live handle and starts the invalidation tracker that watches both
 * tables. The two data-access objects are built lazily and cached in volatile fields shared across
 * threads. clearAllTables empties both tables in one transaction, then checkpoints the write-ahead
 * log and vacuums the file.
 */
package com.bramerel.editor.data_colors.datasource.local;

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

import app.colors2.ColorItemDaoImpl;
import app.colors2.ColorsDao;
import colorhistory.ColorHistoryDataSource;
import colorhistory.HistoryColorItemDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class ColorsDatabase_Impl extends ColorsDatabase {

  /**
   * Set on the first call to colorDao(); volatile so a thread reading it outside the lock sees a
   * fully built instance.
   */
  public volatile ColorItemDaoImpl colorItemDao;

  public volatile HistoryColorItemDaoImpl historyColorItemDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both table names must be listed so that queries observing either table are notified after
    // writes; there are no shadow tables or views, so both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "color_item_entity", "history_color_item_entity");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration _openHelperConfiguration) {
    // RoomOpenHelper compares the version passed here, 2, with the version stored in the file to
    // choose between creating, migrating or simply opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_openHelperConfiguration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _sqliteDb = _db;
        // hexCode is the primary key, so a given hex code appears at most once in each table.
        _sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `color_item_entity` (`hexCode` TEXT NOT NULL, PRIMARY KEY(`hexCode`))");
        _sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `history_color_item_entity` (`hexCode` TEXT NOT NULL, `dateAdded` INTEGER NOT NULL, PRIMARY KEY(`hexCode`))");
        _sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored in row 42 must equal the first hash passed to RoomOpenHelper
        // below, or opening an existing file fails its integrity check.
        _sqliteDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c71dac28f8102016bb237f6ffcdf966')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _sqliteDb = _db;
        // Only the entity tables are dropped; room_master_table stays and is overwritten by the
        // INSERT OR REPLACE in createAllTables.
        _sqliteDb.execSQL("DROP TABLE IF EXISTS `color_item_entity`");
        _sqliteDb.execSQL("DROP TABLE IF EXISTS `history_color_item_entity`");
        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          // Each registered callback is told about the destructive migration.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          // Each registered callback is told that the database was created.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker and the callbacks run, so they already see this
        // instance as open.
        ColorsDatabase_Impl.this.mDatabase = _db;
        // Installs change tracking for the two observed tables on this connection; without it,
        // observers would never be told about writes.
        ColorsDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Runs before any migration so that leftover full-text-search sync triggers cannot fire
        // while the schema changes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsColorItemEntity = new HashMap<String, TableInfo.Column>(1);
        // Column arguments are name, declared type, not-null, primary-key position, default value
        // and a source flag; position 1 marks the first key column and 0 marks a non-key column.
        _columnsColorItemEntity.put("hexCode", new TableInfo.Column("hexCode", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysColorItemEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesColorItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoColorItemEntity = new TableInfo("color_item_entity", _columnsColorItemEntity, _foreignKeysColorItemEntity, _indicesColorItemEntity);
        final TableInfo _existingColorItemEntity = TableInfo.read(_db, "color_item_entity");
        // The expected description is compared with what TableInfo.read finds on disk. Any
        // difference in columns, types, nullability, keys, foreign keys or indices fails
        // validation, and the message carries both descriptions.
        if (!_infoColorItemEntity.equals(_existingColorItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "color_item_entity(com.bramerel.editor.data_colors.datasource.local.colors.model.ColorItemEntity).\n"
                  + " Expected:\n" + _infoColorItemEntity + "\n"
                  + " Found:\n" + _existingColorItemEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsHistoryColorItemEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsHistoryColorItemEntity.put("hexCode", new TableInfo.Column("hexCode", "TEXT", true, 1, null, 1));
        // dateAdded has key position 0, so hexCode alone forms the primary key of the history
        // table.
        _columnsHistoryColorItemEntity.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysHistoryColorItemEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesHistoryColorItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryColorItemEntity = new TableInfo("history_color_item_entity", _columnsHistoryColorItemEntity, _foreignKeysHistoryColorItemEntity, _indicesHistoryColorItemEntity);
        final TableInfo _existingHistoryColorItemEntity = TableInfo.read(_db, "history_color_item_entity");
        if (!_infoHistoryColorItemEntity.equals(_existingHistoryColorItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "history_color_item_entity(com.bramerel.editor.data_colors.datasource.local.history.model.HistoryColorItemEntity).\n"
                  + " Expected:\n" + _infoHistoryColorItemEntity + "\n"
                  + " Found:\n" + _existingHistoryColorItemEntity);
        }
        // Reached only when both tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0c71dac28f8102016bb237f6ffcdf966", "a8023fa5f68f8acbbc7019c99f0cb8d7");
    final Context _context = _openHelperConfiguration.context;
    final String _name = _openHelperConfiguration.name;
    // The builder below needs a context, so a missing one fails here; the name is passed on as
    // given, even when null.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The configured factory chooses the concrete helper, and the RoomOpenHelper above receives
    // its create, upgrade and open events.
    final SupportSQLiteOpenHelper _helper = _openHelperConfiguration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Both DAO types map to empty lists, so the builder is not required to supply any type
    // converter for them.
    _typeConvertersMap.put(ColorsDao.class, Collections.emptyList());
    _typeConvertersMap.put(ColorHistoryDataSource.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ColorsDao colorDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside the lock stops two racing threads from each creating a DAO.
    if (colorItemDao != null) {
      return colorItemDao;
    } else {
      synchronized(this) {
        if(colorItemDao == null) {
          colorItemDao = new ColorItemDaoImpl(this);
        }
        return colorItemDao;
      }
    }
  }

  @Override
  public ColorHistoryDataSource historyColorDao() {
    // Same lazy, lock-guarded creation as colorDao, cached in its own field.
    if (historyColorItemDao != null) {
      return historyColorItemDao;
    } else {
      synchronized(this) {
        if(historyColorItemDao == null) {
          historyColorItemDao = new HistoryColorItemDaoImpl(this);
        }
        return historyColorItemDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so the spec map is not consulted.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, unless main-thread queries were allowed, because the
    // deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables are emptied or, if one throws,
      // neither change is committed.
      _db.execSQL("DELETE FROM `color_item_entity`");
      _db.execSQL("DELETE FROM `history_color_item_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in finally so it runs even after a failed delete; a full checkpoint copies logged
      // pages into the main file, and its cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction opened
      // by the caller is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
