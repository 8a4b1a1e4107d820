/*
 * Implements the Room-generated database for three overlay tables: `overlay` items, `overlay_pack`
 * groups and `overlay_category` entries, each with NOT NULL TEXT columns and a single-column
 * primary key. Room obtains the SQLite helper from `createOpenHelper`, whose delegate creates all
 * tables and the identity row on first use, validates each table in turn when opening, and relays
 * create, open and destructive-migration events to registered callbacks. `overlayDao` hands out
 * one lazily built DAO shared by all callers. `clearAllTables` deletes every row of the three
 * tables in a single transaction, then checkpoints and vacuums the file.
 */
package com.bramerel.editor.data_overlay.datasource.local;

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

import app.overlay.dao.OverlayDao;
import app.overlay.dao.OverlayDao2;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class OverlayDatabase_Impl extends OverlayDatabase {
    /**
     * Holds the single DAO once `overlayDao` has built it; volatile so the unlocked read in that
     * method sees a complete object.
     */
    public volatile OverlayDao2 _overlayDao;

    @Override // o1.b0_2
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Empty because no auto-migrations are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override // o1.b0_2
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // o1.b0_2
    public InvalidationTracker createInvalidationTracker() {
        // Lists all three tables so queries on any of them can be invalidated; no shadow tables or
        // views are mapped.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "overlay", "overlay_pack", "overlay_category");
    }

    @Override // o1.b0_2
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; the first hash given after the delegate equals the identity hash
        // stored by `createAllTables`.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // o1.f0_2.a_2
            public void createAllTables(SupportSQLiteDatabase supportDatabase) {
                // No foreign key constraints are declared, so `overlayPackId` and
                // `overlayCategoryId` link rows only by matching values and deletes never cascade.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `overlay` (`overlayId` TEXT NOT NULL, `overlayPackId` TEXT NOT NULL, `overlayPreviewUrl` TEXT NOT NULL, `overlayUrl` TEXT NOT NULL, PRIMARY KEY(`overlayId`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `overlay_pack` (`overlayPackId` TEXT NOT NULL, `overlayCategoryId` TEXT NOT NULL, `overlayPackName` TEXT NOT NULL, PRIMARY KEY(`overlayPackId`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `overlay_category` (`overlayCategoryId` TEXT NOT NULL, `overlayCategoryName` TEXT NOT NULL, PRIMARY KEY(`overlayCategoryId`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity row uses fixed id 42; INSERT OR REPLACE keeps exactly one such row
                // even if this runs again.
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc5c2a630409eaafcd076717d183c4f8')");
            }

            @Override // o1.f0_2.a_2
            public void dropAllTables(SupportSQLiteDatabase supportDatabase) {
                // Drops all three tables, then notifies callbacks of the destructive migration so
                // they can react to the lost data.
                supportDatabase.execSQL("DROP TABLE IF EXISTS `overlay`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `overlay_pack`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `overlay_category`");
                List list = OverlayDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        OverlayDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportDatabase);
                    }
                }
            }

            @Override // o1.f0_2.a_2
            public void onCreate(SupportSQLiteDatabase _db) {
                // Callbacks are run in registration order; a null list means none were registered.
                List list = OverlayDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        OverlayDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override // o1.f0_2.a_2
            public void onOpen(SupportSQLiteDatabase supportDatabase) {
                // Stores the connection and starts the invalidation tracker before user callbacks
                // run, so callbacks may already query and observe tables.
                OverlayDatabase_Impl.this.mDatabase = supportDatabase;
                OverlayDatabase_Impl.this.internalInitInvalidationTracker(supportDatabase);
                List list = OverlayDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        OverlayDatabase_Impl.this.mCallbacks.get(i).onOpen(supportDatabase);
                    }
                }
            }

            @Override // o1.f0_2.a_2
            public void onPreMigrate(SupportSQLiteDatabase supportDatabase) {
                // Clears any FTS sync triggers before a migration changes tables.
                DBUtil.dropFtsSyncTriggers(supportDatabase);
            }

            @Override // o1.f0_2.a_2
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // o1.f0_2.a_2
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDatabase) {
                HashMap hashMap = new HashMap(4);
                // Column arguments are name, type, not-null flag, primary-key position (1 for the
                // key column, 0 otherwise), default value and creation source.
                hashMap.put("overlayId", new TableInfo.Column("overlayId", "TEXT", true, 1, null, 1));
                hashMap.put("overlayPackId", new TableInfo.Column("overlayPackId", "TEXT", true, 0, null, 1));
                hashMap.put("overlayPreviewUrl", new TableInfo.Column("overlayPreviewUrl", "TEXT", true, 0, null, 1));
                hashMap.put("overlayUrl", new TableInfo.Column("overlayUrl", "TEXT", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet hashSet = new HashSet(0);
                TableInfo expected = new TableInfo("overlay", hashMap, foreignKeys, hashSet);
                TableInfo found = TableInfo.read(supportDatabase, "overlay");
                // Tables are checked in the order overlay, overlay_pack, overlay_category, and the
                // first mismatch returns at once, so later tables are not inspected.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "overlay(com.bramerel.editor.data_overlay.datasource.local.model.OverlayItemEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                // Same check for `overlay_pack`, whose key is `overlayPackId` at position 1.
                HashMap hashMap2 = new HashMap(3);
                hashMap2.put("overlayPackId", new TableInfo.Column("overlayPackId", "TEXT", true, 1, null, 1));
                hashMap2.put("overlayCategoryId", new TableInfo.Column("overlayCategoryId", "TEXT", true, 0, null, 1));
                hashMap2.put("overlayPackName", new TableInfo.Column("overlayPackName", "TEXT", true, 0, null, 1));
                HashSet packForeignKeys = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expectedPack = new TableInfo("overlay_pack", hashMap2, packForeignKeys, hashSet2);
                TableInfo foundPack = TableInfo.read(supportDatabase, "overlay_pack");
                if (!expectedPack.equals(foundPack)) {
                    return new RoomOpenHelper.ValidationResult(false, "overlay_pack(com.bramerel.editor.data_overlay.datasource.local.model.OverlayPackItemEntity).\n Expected:\n" + expectedPack + "\n Found:\n" + foundPack);
                }
                // Same check for `overlay_category`; only when this last table matches is the
                // whole schema reported valid.
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("overlayCategoryId", new TableInfo.Column("overlayCategoryId", "TEXT", true, 1, null, 1));
                hashMap3.put("overlayCategoryName", new TableInfo.Column("overlayCategoryName", "TEXT", true, 0, null, 1));
                HashSet categoryForeignKeys = new HashSet(0);
                HashSet hashSet3 = new HashSet(0);
                TableInfo expectedCategory = new TableInfo("overlay_category", hashMap3, categoryForeignKeys, hashSet3);
                TableInfo foundCategory = TableInfo.read(supportDatabase, "overlay_category");
                if (expectedCategory.equals(foundCategory)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message names the table and prints expected and found schemas for
                // comparison.
                return new RoomOpenHelper.ValidationResult(false, "overlay_category(com.bramerel.editor.data_overlay.datasource.local.model.OverlayCategoryItemEntity).\n Expected:\n" + expectedCategory + "\n Found:\n" + foundCategory);
            }
        }, "dc5c2a630409eaafcd076717d183c4f8", "774cfeebdad2353a2ac1f5d1c53dbb3e");
        Context context = configuration.context;
        String name = configuration.name;
        // The configuration name may be null and is passed on as is; a missing context stops
        // helper creation with an exception.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // o1.b0_2
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO requires no type converters, recorded as an empty list.
        hashMap.put(OverlayDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.bramerel.editor.data_overlay.datasource.local.OverlayDatabase
    public OverlayDao overlayDao() {
        OverlayDao2 overlayDao2;
        // Returns the cached DAO without locking; otherwise the locked block re-checks so
        // concurrent first calls still create only one instance.
        if (this._overlayDao != null) {
            return this._overlayDao;
        }
        synchronized (this) {
            if (this._overlayDao == null) {
                this._overlayDao = new OverlayDao2(this);
            }
            overlayDao2 = this._overlayDao;
        }
        return overlayDao2;
    }

  @Override
  public void clearAllTables() {
    // Blocks use on the main thread because the deletes, checkpoint and VACUUM are blocking disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so a failure in any leaves every table unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `overlay`");
      _db.execSQL("DELETE FROM `overlay_pack`");
      _db.execSQL("DELETE FROM `overlay_category`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Executed in the finally block even after a failed delete; a full checkpoint merges the WAL
      // into the database file first.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it only runs when no outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
