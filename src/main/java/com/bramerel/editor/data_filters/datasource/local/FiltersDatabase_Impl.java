/*
 * Manages a Room SQLite database at schema version 1 holding one table of filter groups. Each
 * group is keyed by an identifier and holds a name, a cover URL, two colour hex codes and its
 * filter items as text. createOpenHelper gives RoomOpenHelper a delegate that creates, drops,
 * validates and opens this schema. onOpen keeps the live handle and starts invalidation tracking
 * for the table. The data-access object is built lazily and cached in a volatile field.
 * clearAllTables empties the table inside a transaction, then checkpoints and vacuums the file.
 */
package com.bramerel.editor.data_filters.datasource.local;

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

import data.filtergroup.FilterGroupDao;
import data.filtergroup.FilterGroupDao2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class FiltersDatabase_Impl extends FiltersDatabase {

  /**
   * Filled by filtersDao() on first use; volatile so readers outside the lock see the finished
   * object.
   */
  public volatile FilterGroupDao2 filterGroupDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only filter_group_entity is tracked, so observing queries on it are refreshed after writes
    // to this table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "filter_group_entity");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration _openHelperConfiguration) {
    // Schema version 1 is what RoomOpenHelper compares with the file's stored version when
    // choosing create, migrate or open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_openHelperConfiguration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _sqliteDb = _db;
        // filterGroupId is the primary key, so there is one row per group id; filterItems is a
        // single TEXT column, so each group's items are held as one string per row.
        _sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `filter_group_entity` (`filterGroupId` TEXT NOT NULL, `filterGroupName` TEXT NOT NULL, `filterGroupCoverUrl` TEXT NOT NULL, `filterGroupColorHexCode` TEXT NOT NULL, `filterGroupTextColorHexCode` TEXT NOT NULL, `filterItems` TEXT NOT NULL, PRIMARY KEY(`filterGroupId`))");
        _sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must match the first hash given to RoomOpenHelper below, or
        // opening an existing file fails its integrity check.
        _sqliteDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac54eefaf5c8ad4b1721059689a8065d')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _sqliteDb = _db;
        // The master table is kept; its row is rewritten by INSERT OR REPLACE when createAllTables
        // runs.
        _sqliteDb.execSQL("DROP TABLE IF EXISTS `filter_group_entity`");
        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          // Registered callbacks must be non-null.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          // Registered callbacks must be non-null.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The handle is saved before the tracker and callbacks run, so they treat this instance as
        // open.
        FiltersDatabase_Impl.this.mDatabase = _db;
        FiltersDatabase_Impl.this.internalInitInvalidationTracker(_db);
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
        // Drops full-text-search sync triggers ahead of migration so none fire mid-change.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFilterGroupEntity = new HashMap<String, TableInfo.Column>(6);
        // Key position 1 makes filterGroupId the only primary-key column; the five columns below
        // use 0 and are not part of the key.
        _columnsFilterGroupEntity.put("filterGroupId", new TableInfo.Column("filterGroupId", "TEXT", true, 1, null, 1));
        _columnsFilterGroupEntity.put("filterGroupName", new TableInfo.Column("filterGroupName", "TEXT", true, 0, null, 1));
        _columnsFilterGroupEntity.put("filterGroupCoverUrl", new TableInfo.Column("filterGroupCoverUrl", "TEXT", true, 0, null, 1));
        _columnsFilterGroupEntity.put("filterGroupColorHexCode", new TableInfo.Column("filterGroupColorHexCode", "TEXT", true, 0, null, 1));
        _columnsFilterGroupEntity.put("filterGroupTextColorHexCode", new TableInfo.Column("filterGroupTextColorHexCode", "TEXT", true, 0, null, 1));
        _columnsFilterGroupEntity.put("filterItems", new TableInfo.Column("filterItems", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFilterGroupEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFilterGroupEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterGroupEntity = new TableInfo("filter_group_entity", _columnsFilterGroupEntity, _foreignKeysFilterGroupEntity, _indicesFilterGroupEntity);
        final TableInfo _existingFilterGroupEntity = TableInfo.read(_db, "filter_group_entity");
        // Any difference from the table read off disk, in columns, types, nullability or keys,
        // fails validation and reports both descriptions.
        if (!_infoFilterGroupEntity.equals(_existingFilterGroupEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_group_entity(com.bramerel.editor.data_filters.datasource.local.model.FiltersGroupItemEntity).\n"
                  + " Expected:\n" + _infoFilterGroupEntity + "\n"
                  + " Found:\n" + _existingFilterGroupEntity);
        }
        // Returned only when filter_group_entity matched its expected description.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ac54eefaf5c8ad4b1721059689a8065d", "2c20d15b095a26390ffcbdd23e89e22a");
    final Context _context = _openHelperConfiguration.context;
    final String _name = _openHelperConfiguration.name;
    // The builder requires a context, so a missing one is rejected before any helper exists; a
    // null name is forwarded as is.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The configured factory builds the concrete helper and routes its lifecycle events to the
    // RoomOpenHelper above.
    final SupportSQLiteOpenHelper _helper = _openHelperConfiguration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // An empty list means the builder need not provide any type converter for FilterGroupDao.
    _typeConvertersMap.put(FilterGroupDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public FilterGroupDao filtersDao() {
    // Double-checked locking: repeat calls skip the lock, and the inner null check ensures only
    // one FilterGroupDao2 is built under contention.
    if (filterGroupDao != null) {
      return filterGroupDao;
    } else {
      synchronized(this) {
        if(filterGroupDao == null) {
          // FilterGroupDao2 is the concrete object handed out through the FilterGroupDao return
          // type.
          filterGroupDao = new FilterGroupDao2(this);
        }
        return filterGroupDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are declared, so the spec map is ignored.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, unless main-thread queries were allowed, because the delete,
    // checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Committed only if setTransactionSuccessful is reached; an exception leaves endTransaction
      // to roll the delete back.
      _db.execSQL("DELETE FROM `filter_group_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In finally so it runs after success or failure; a full checkpoint moves logged pages into
      // the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while a caller's outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
