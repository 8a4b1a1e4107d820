/*
 * Implements the Room-generated database for a single table, `data_image_entity`, whose four TEXT
 * columns are all NOT NULL and keyed by `dataImageId`. Room calls `createOpenHelper` to build the
 * SQLite helper; its delegate creates tables on first use, checks the live schema against the
 * expected one on open, and forwards lifecycle events to registered callbacks. `dataImageDao`
 * lazily builds one shared DAO bound to this database. `clearAllTables` empties the table, then
 * checkpoints the write-ahead log and compacts the file.
 */
package com.bramerel.editor.data_image.datasource.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import android.content.Context;

import app.dataimage.DataImageDao;
import app.dataimage.DataImageDaoImpl;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class DataImageDatabase_Impl extends DataImageDatabase {
    /**
     * Created at most once by `dataImageDao`; volatile so a thread that skips the lock still sees
     * a fully constructed DAO.
     */
    public volatile DataImageDaoImpl _dataImageDao;

    @Override // o1.b0_2
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so an empty list is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override // o1.b0_2
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // o1.b0_2
    public InvalidationTracker createInvalidationTracker() {
        // The invalidation tracker watches only `data_image_entity`; both maps are empty because
        // there are no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "data_image_entity");
    }

    @Override // o1.b0_2
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version; the first hash string that follows
        // matches the identity hash written into room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // o1.f0_2.a_2
            public void createAllTables(SupportSQLiteDatabase supportDatabase) {
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `data_image_entity` (`dataImageId` TEXT NOT NULL, `dataImagePreviewUrl` TEXT NOT NULL, `dataImageUrl` TEXT NOT NULL, `dataImageGroupId` TEXT NOT NULL, PRIMARY KEY(`dataImageId`))");
                // room_master_table holds one row, id 42, with the identity hash, which Room reads
                // back on open to detect schema changes.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b9393e08bf5199131b290a8b6e08016')");
            }

            @Override // o1.f0_2.a_2
            public void dropAllTables(SupportSQLiteDatabase supportDatabase) {
                supportDatabase.execSQL("DROP TABLE IF EXISTS `data_image_entity`");
                // `mCallbacks` may be null when no callbacks were registered, so it is checked
                // before the loop.
                List list = DataImageDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DataImageDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportDatabase);
                    }
                }
            }

            @Override // o1.f0_2.a_2
            public void onCreate(SupportSQLiteDatabase _db) {
                List list = DataImageDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DataImageDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override // o1.f0_2.a_2
            public void onOpen(SupportSQLiteDatabase supportDatabase) {
                // `mDatabase` is set before the invalidation tracker is initialised so the tracker
                // and user callbacks see the open connection.
                DataImageDatabase_Impl.this.mDatabase = supportDatabase;
                DataImageDatabase_Impl.this.internalInitInvalidationTracker(supportDatabase);
                List list = DataImageDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DataImageDatabase_Impl.this.mCallbacks.get(i).onOpen(supportDatabase);
                    }
                }
            }

            @Override // o1.f0_2.a_2
            public void onPreMigrate(SupportSQLiteDatabase supportDatabase) {
                // Removes any FTS sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(supportDatabase);
            }

            @Override // o1.f0_2.a_2
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // o1.f0_2.a_2
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDatabase) {
                HashMap hashMap = new HashMap(4);
                // Arguments are name, type, not-null, primary-key position (1 = first key column,
                // 0 = not in the key), default value and creation source.
                hashMap.put("dataImageId", new TableInfo.Column("dataImageId", "TEXT", true, 1, null, 1));
                hashMap.put("dataImagePreviewUrl", new TableInfo.Column("dataImagePreviewUrl", "TEXT", true, 0, null, 1));
                hashMap.put("dataImageUrl", new TableInfo.Column("dataImageUrl", "TEXT", true, 0, null, 1));
                hashMap.put("dataImageGroupId", new TableInfo.Column("dataImageGroupId", "TEXT", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet hashSet = new HashSet(0);
                TableInfo expected = new TableInfo("data_image_entity", hashMap, foreignKeys, hashSet);
                // Reads the table's actual columns, foreign keys and indices from the open
                // database for comparison.
                TableInfo found = TableInfo.read(supportDatabase, "data_image_entity");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On mismatch the message prints both schemas so the differing column can be
                // spotted.
                return new RoomOpenHelper.ValidationResult(false, "data_image_entity(com.bramerel.editor.data_image.datasource.local.model.DataImageItemEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "3b9393e08bf5199131b290a8b6e08016", "e667ef94e3d32debfc252be34dec8312");
        Context context = configuration.context;
        String name = configuration.name;
        // A null `name` in the configuration is passed through, but a null context is rejected
        // with an exception.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // o1.b0_2
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO needs no type converters, so it maps to an empty list.
        hashMap.put(DataImageDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.bramerel.editor.data_image.datasource.local.DataImageDatabase
    public DataImageDao dataImageDao() {
        DataImageDaoImpl dataImageDaoImpl;
        // Fast path without locking; the second null check inside the lock stops two threads from
        // each creating a DAO.
        if (this._dataImageDao != null) {
            return this._dataImageDao;
        }
        synchronized (this) {
            if (this._dataImageDao == null) {
                this._dataImageDao = new DataImageDaoImpl(this);
            }
            dataImageDaoImpl = this._dataImageDao;
        }
        return dataImageDaoImpl;
    }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM are blocking
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `data_image_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete failed; a full checkpoint writes the WAL back into the main file
      // before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer one that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
