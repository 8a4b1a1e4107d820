/*
 * Implements the Room database for one table of background images, keyed by a text id and holding
 * a preview URL, a full image URL and a group id as text. createOpenHelper hands a version-1
 * schema delegate to RoomOpenHelper, which creates the table on first open, validates it on later
 * opens and passes create, open and destructive-migration events on to registered callbacks.
 * onOpen keeps the open database and starts the invalidation tracker from
 * createInvalidationTracker. The DAO is made lazily on first request and reused afterwards, and
 * clearAllTables deletes every row, then checkpoints and vacuums the file.
 */
package com.bramerel.editor.data_background.image.datasource.local;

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

import app.background2.BackgroundImageDao;
import app.background2.BackgroundImageDaoImpl;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class BackgroundImageDatabase_Impl extends BackgroundImageDatabase {

    /**
     * Lazily built DAO; volatile so the unlocked read in backgroundImageDao sees a fully
     * constructed instance published by another thread.
     */
    public volatile BackgroundImageDaoImpl imageDao;

    /**
     * Watches only background_image_entity; the empty maps declare no shadow tables and no views,
     * so only writes to that table reach observers.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "background_image_entity");
    }

    /**
     * RoomOpenHelper checks the identity hash, then the legacy hash as fallback, against the hash
     * stored in room_master_table to decide whether the on-disk schema matches this version.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // backgroundId is the primary key, so a duplicate id conflicts, and all four
                // columns reject null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `background_image_entity` (`backgroundId` TEXT NOT NULL, `backgroundImagePreviewUrl` TEXT NOT NULL, `backgroundImageUrl` TEXT NOT NULL, `backgroundImageGroupId` TEXT NOT NULL, PRIMARY KEY(`backgroundId`))");
                SupportSQLiteDatabase frameworkDb = db;
                // Row 42 stores the identity hash also passed to RoomOpenHelper below; INSERT OR
                // REPLACE keeps exactly one such row on repeated runs.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab683fe436dccf1eff5c7a4cb257c834')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `background_image_entity`");
                List<RoomDatabase.Callback> list = BackgroundImageDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each callback is told of the destructive migration, so a null entry throws
                        // NullPointerException.
                        BackgroundImageDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> list = BackgroundImageDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        BackgroundImageDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the tracker starts and before callbacks run, so
                // work they trigger can already reach it through this instance.
                BackgroundImageDatabase_Impl.this.mDatabase = db;
                BackgroundImageDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = BackgroundImageDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        BackgroundImageDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops any FTS sync triggers before migration steps run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(4);
                // Arguments after the name: SQL type, NOT NULL, primary-key position (1 for the
                // id, 0 for the other three columns), no default value and a trailing flag of 1.
                hashMap.put("backgroundId", new TableInfo.Column("backgroundId", "TEXT", true, 1, null, 1));
                hashMap.put("backgroundImagePreviewUrl", new TableInfo.Column("backgroundImagePreviewUrl", "TEXT", true, 0, null, 1));
                hashMap.put("backgroundImageUrl", new TableInfo.Column("backgroundImageUrl", "TEXT", true, 0, null, 1));
                hashMap.put("backgroundImageGroupId", new TableInfo.Column("backgroundImageGroupId", "TEXT", true, 0, null, 1));
                HashSet foreignKeySet = new HashSet(0);
                HashSet indexSet = new HashSet(0);
                TableInfo expected = new TableInfo("background_image_entity", hashMap, foreignKeySet, indexSet);
                // Reads the live table; if equals fails, for example because
                // backgroundImageGroupId is missing or nullable on disk, the result is invalid and
                // its message shows both the expected and the found shape.
                TableInfo existing = TableInfo.read(db, "background_image_entity");
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "background_image_entity(com.bramerel.editor.data_background.image.datasource.local.model.BackgroundImageItemEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "ab683fe436dccf1eff5c7a4cb257c834", "83791456f302caf3aba2cf117f698e4b");
        Context context = config.context;
        String str = config.name;
        // A null context fails here with a clear message instead of later inside the factory.
        if (context != null) {
            return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(BackgroundImageDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final BackgroundImageDao backgroundImageDao() {
        BackgroundImageDaoImpl backgroundImageDaoImpl;
        if (this.imageDao != null) {
            return this.imageDao;
        }
        synchronized (this) {
            if (this.imageDao == null) {
                this.imageDao = new BackgroundImageDaoImpl(this);
            }
            backgroundImageDaoImpl = this.imageDao;
        }
        return backgroundImageDaoImpl;
    }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and vacuum below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached; an exception leaves it
      // rolled back when endTransaction runs.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `background_image_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Placed in finally so a full WAL checkpoint still writes logged pages back to the main file
      // after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so compaction is skipped while the caller
      // still holds an outer one, for example when this runs inside another transaction block.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
