/*
 * Manages a Room SQLite database at schema version 1 with one table of download records. Each
 * record is keyed by remote path and holds file name, extension, local path, creation time and
 * total length. createOpenHelper hands RoomOpenHelper a delegate that creates, drops, validates
 * and opens this schema. onOpen records the live handle and starts invalidation tracking for the
 * table. The single data-access object is built lazily and cached in a volatile field.
 * clearAllTables empties the table in a transaction, then checkpoints the log and vacuums the
 * file.
 */
package com.bramerel.editor.data_downloader.datasource.local;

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

import app.download.source.DownloadFileDaoImpl;
import app.download.source.DownloadFileDataSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class DownloadFileDatabase_Impl extends DownloadFileDatabase {

  /**
   * Set on the first call to downloadFileDao(); volatile so the unlocked read there sees a fully
   * constructed object.
   */
  public volatile DownloadFileDaoImpl downloadFileDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Listing the table lets queries that observe download_file_entity be re-run after writes; no
    // shadow tables or views exist.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_file_entity");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration _openHelperConfiguration) {
    // Version 1 is compared with the stored database version to decide between creation, migration
    // and a plain open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_openHelperConfiguration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _sqliteDb = _db;
        // remotePath is the primary key, so there is one row per remote path; every column is NOT
        // NULL, so an insert must supply all six values.
        _sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `download_file_entity` (`remotePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileExtension` TEXT NOT NULL, `filePath` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `fileTotalLength` INTEGER NOT NULL, PRIMARY KEY(`remotePath`))");
        _sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This stored identity hash must equal the first hash passed to RoomOpenHelper below, or
        // opening an existing file fails its integrity check.
        _sqliteDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f41c45a6d2dd19daa4ea65e8bae691cd')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _sqliteDb = _db;
        // room_master_table survives the drop; createAllTables later overwrites its single row
        // with INSERT OR REPLACE.
        _sqliteDb.execSQL("DROP TABLE IF EXISTS `download_file_entity`");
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
        // The handle is stored before tracker set-up and callbacks, so those see this instance as
        // already open.
        DownloadFileDatabase_Impl.this.mDatabase = _db;
        DownloadFileDatabase_Impl.this.internalInitInvalidationTracker(_db);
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
        // Clears any full-text-search sync triggers first so they cannot fire during a migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDownloadFileEntity = new HashMap<String, TableInfo.Column>(6);
        // Only remotePath has a non-zero key position, so it alone is the key; the other five
        // columns are non-key and not null.
        _columnsDownloadFileEntity.put("remotePath", new TableInfo.Column("remotePath", "TEXT", true, 1, null, 1));
        _columnsDownloadFileEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
        _columnsDownloadFileEntity.put("fileExtension", new TableInfo.Column("fileExtension", "TEXT", true, 0, null, 1));
        _columnsDownloadFileEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
        _columnsDownloadFileEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsDownloadFileEntity.put("fileTotalLength", new TableInfo.Column("fileTotalLength", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDownloadFileEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDownloadFileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadFileEntity = new TableInfo("download_file_entity", _columnsDownloadFileEntity, _foreignKeysDownloadFileEntity, _indicesDownloadFileEntity);
        final TableInfo _existingDownloadFileEntity = TableInfo.read(_db, "download_file_entity");
        // A mismatch with the table on disk, such as a nullable or missing column, returns a
        // failed result that carries the expected and found descriptions.
        if (!_infoDownloadFileEntity.equals(_existingDownloadFileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "download_file_entity(com.bramerel.editor.data_downloader.datasource.local.model.DownloadFileEntity).\n"
                  + " Expected:\n" + _infoDownloadFileEntity + "\n"
                  + " Found:\n" + _existingDownloadFileEntity);
        }
        // Reached only when download_file_entity matched exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f41c45a6d2dd19daa4ea65e8bae691cd", "b2af29d1a5337611fdfe76403406c15b");
    final Context _context = _openHelperConfiguration.context;
    final String _name = _openHelperConfiguration.name;
    // A context is needed by the configuration builder, so its absence fails early; the name goes
    // through unchanged.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The configured factory picks the helper implementation; the RoomOpenHelper built above
    // receives its lifecycle events.
    final SupportSQLiteOpenHelper _helper = _openHelperConfiguration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The empty list records that this DAO needs no type converters from the builder.
    _typeConvertersMap.put(DownloadFileDataSource.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public DownloadFileDataSource downloadFileDao() {
    // Double-checked locking: the unlocked read serves repeat calls, and the second check inside
    // the lock keeps racing threads from building two instances.
    if (downloadFileDao != null) {
      return downloadFileDao;
    } else {
      synchronized(this) {
        if(downloadFileDao == null) {
          downloadFileDao = new DownloadFileDaoImpl(this);
        }
        return downloadFileDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations exist, so the spec map argument goes unused.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, unless main-thread queries were allowed, because the work
    // below blocks on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete is committed only if setTransactionSuccessful is reached; a failure rolls it
      // back in endTransaction.
      _db.execSQL("DELETE FROM `download_file_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete, forcing a full WAL checkpoint; the result
      // cursor is closed immediately.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is refused inside a transaction, so it runs only once no caller-held transaction
      // remains open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
