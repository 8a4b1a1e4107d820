/*
 * Implements the Room database for one table of background colors, keyed by a text id and holding
 * a hex code list and a gradient orientation as text. createOpenHelper hands a version-1 schema
 * delegate to RoomOpenHelper, which creates the table on first open, validates it on later opens
 * and forwards create, open and destructive-migration events to the registered callbacks. onOpen
 * stores the open database and starts the invalidation tracker built by createInvalidationTracker.
 * The DAO is built lazily on first request and then shared, and clearAllTables empties the table,
 * then checkpoints and vacuums the file.
 */
package com.bramerel.editor.data_background.color.datasource.local;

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

import app.backgroundcolors.BackgroundColorDao;
import app.backgroundcolors.BackgroundColorsDao;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class BackgroundColorsDatabase_Impl extends BackgroundColorsDatabase {

    /**
     * Holds the lazily built DAO; volatile so the unlocked read in backgroundColorsDao sees a
     * fully constructed instance published by another thread.
     */
    public volatile BackgroundColorDao colorsDao;

    /**
     * Observes only background_color_item_entity; the two empty maps declare no shadow tables and
     * no views, so only writes to that table notify observers.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "background_color_item_entity");
    }

    /**
     * RoomOpenHelper compares the identity hash, then the legacy hash as fallback, with the hash
     * stored in room_master_table to tell whether the on-disk schema matches this version.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // backgroundColorId is the primary key, so a second row with the same id
                // conflicts, and all three columns reject null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `background_color_item_entity` (`backgroundColorId` TEXT NOT NULL, `colorHexCodeList` TEXT NOT NULL, `gradientOrientation` TEXT NOT NULL, PRIMARY KEY(`backgroundColorId`))");
                SupportSQLiteDatabase frameworkDb = db;
                // Row 42 records the identity hash also passed to RoomOpenHelper below; INSERT OR
                // REPLACE keeps a single row however often this runs.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e84211eba81c617375900b85ca9cf2f0')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `background_color_item_entity`");
                List<RoomDatabase.Callback> list = BackgroundColorsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each callback is told of the destructive migration, so a null entry throws
                        // NullPointerException.
                        BackgroundColorsDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> list = BackgroundColorsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        BackgroundColorsDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the tracker is initialized and before callbacks
                // run, so anything they trigger can already reach it through this instance.
                BackgroundColorsDatabase_Impl.this.mDatabase = db;
                BackgroundColorsDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = BackgroundColorsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        BackgroundColorsDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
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
                HashMap hashMap = new HashMap(3);
                // Arguments after the name: SQL type, NOT NULL, primary-key position (1 for the
                // id, 0 for the other columns), no default value and a trailing flag of 1.
                hashMap.put("backgroundColorId", new TableInfo.Column("backgroundColorId", "TEXT", true, 1, null, 1));
                hashMap.put("colorHexCodeList", new TableInfo.Column("colorHexCodeList", "TEXT", true, 0, null, 1));
                hashMap.put("gradientOrientation", new TableInfo.Column("gradientOrientation", "TEXT", true, 0, null, 1));
                HashSet foreignKeySet = new HashSet(0);
                HashSet indexSet = new HashSet(0);
                TableInfo expected = new TableInfo("background_color_item_entity", hashMap, foreignKeySet, indexSet);
                // Reads the table as it exists on disk; if equals fails, for example because the
                // file lacks gradientOrientation, the result is invalid and its message shows both
                // the expected and the found shape.
                TableInfo existing = TableInfo.read(db, "background_color_item_entity");
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "background_color_item_entity(com.bramerel.editor.data_background.color.datasource.local.model.BackgroundColorItemEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "e84211eba81c617375900b85ca9cf2f0", "01e8e031cd8cbb35a7a987aa0410359d");
        Context context = config.context;
        String str = config.name;
        // A null context fails here with a clear message rather than later inside the factory.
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
        hashMap.put(BackgroundColorsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final BackgroundColorsDao backgroundColorsDao() {
        BackgroundColorDao backgroundColorDao;
        if (this.colorsDao != null) {
            return this.colorsDao;
        }
        synchronized (this) {
            if (this.colorsDao == null) {
                this.colorsDao = new BackgroundColorDao(this);
            }
            backgroundColorDao = this.colorsDao;
        }
        return backgroundColorDao;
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
      _db.execSQL("DELETE FROM `background_color_item_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so even after a failed delete a full WAL checkpoint writes logged pages
      // back to the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so compaction is skipped while the caller still
      // holds an outer one, for example when this runs inside another transaction block.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
