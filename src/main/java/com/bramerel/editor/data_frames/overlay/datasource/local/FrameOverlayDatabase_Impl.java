/*
 * Stores frame overlay records in one frame_overlay_entity table keyed by frameId, at schema
 * version 1. A RoomOpenHelper delegate built in createOpenHelper creates and drops the table and
 * validates its five TEXT columns. On open it keeps the connection in mDatabase and starts the
 * invalidation tracker from createInvalidationTracker. frameOverlayDao lazily builds one
 * FrameOverlayItemDao_Impl that works through this database. clearAllTables removes all rows
 * inside a transaction, then checkpoints the write-ahead log and vacuums when no transaction
 * remains open.
 */
package com.bramerel.editor.data_frames.overlay.datasource.local;

import androidx.room.migration.Migration;
import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.frameoverlay.FrameOverlayDao;
import app.frameoverlay.FrameOverlayItemDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FrameOverlayDatabase_Impl extends FrameOverlayDatabase {
   /**
    * The DAO instance shared by all callers; volatile makes an assignment made under the lock
    * visible to the fast-path read without the lock.
    */
   public volatile FrameOverlayItemDao_Impl _frameOverlayDao;

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Empty maps mean the tracker follows just frame_overlay_entity directly, with no shadow
      // tables or views mapped to it.
      HashMap shadowTablesMap = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "frame_overlay_entity");
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The delegate describes schema version 1. The first string passed after it is the identity
      // hash RoomOpenHelper checks, and it equals the value stored in room_master_table by
      // createAllTables.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public final void createAllTables(SupportSQLiteDatabase _db) {
            // frameOverlayMaskUrls is a single TEXT NOT NULL column, so whatever the DAO stores
            // there must arrive as one non-null string per row.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `frame_overlay_entity` (`frameId` TEXT NOT NULL, `frameOverlayPreviewUrl` TEXT NOT NULL, `frameOverlayUrl` TEXT NOT NULL, `frameOverlayMaskUrls` TEXT NOT NULL, `frameOverlayGroupId` TEXT NOT NULL, PRIMARY KEY(`frameId`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row id 42 is fixed, so INSERT OR REPLACE always rewrites one row rather than adding
            // a new row each time tables are created.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c851dc40caf781a165344b92979c263')");
         }

         @Override
         public final void dropAllTables(SupportSQLiteDatabase _db) {
            // The table is dropped first, and then every registered callback receives
            // onDestructiveMigration with the same connection.
            _db.execSQL("DROP TABLE IF EXISTS `frame_overlay_entity`");
            if (FrameOverlayDatabase_Impl.this.mCallbacks != null) {
               int _size = FrameOverlayDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  FrameOverlayDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
               }
            }

         }

         @Override
         public final void onCreate(SupportSQLiteDatabase _db) {
            // A null callback list skips notification entirely; otherwise callbacks run in list
            // order.
            if (FrameOverlayDatabase_Impl.this.mCallbacks != null) {
               int _size = FrameOverlayDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  FrameOverlayDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
               }
            }

         }

         @Override
         public final void onOpen(SupportSQLiteDatabase _db) {
            // Storing the connection and preparing the tracker come before the callback loop, so
            // callbacks that query or observe see both in place.
            FrameOverlayDatabase_Impl.this.mDatabase = _db;
            FrameOverlayDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (FrameOverlayDatabase_Impl.this.mCallbacks != null) {
               int _size = FrameOverlayDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  FrameOverlayDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
               }
            }

         }

         @Override
         public final void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         @Override
         public final void onPreMigrate(SupportSQLiteDatabase _db) {
            // Drops FTS sync triggers ahead of migration steps.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            HashMap _columnsFrameOverlayEntity = new HashMap(5);
            // Column arguments are name, SQL type, not-null flag and primary-key position. frameId
            // is position 1 and the four others are 0, so the key is frameId alone.
            _columnsFrameOverlayEntity.put("frameId", new TableInfo.Column("frameId", "TEXT", true, 1, null, 1));
            _columnsFrameOverlayEntity.put("frameOverlayPreviewUrl", new TableInfo.Column("frameOverlayPreviewUrl", "TEXT", true, 0, null, 1));
            _columnsFrameOverlayEntity.put("frameOverlayUrl", new TableInfo.Column("frameOverlayUrl", "TEXT", true, 0, null, 1));
            _columnsFrameOverlayEntity.put("frameOverlayMaskUrls", new TableInfo.Column("frameOverlayMaskUrls", "TEXT", true, 0, null, 1));
            _columnsFrameOverlayEntity.put("frameOverlayGroupId", new TableInfo.Column("frameOverlayGroupId", "TEXT", true, 0, null, 1));
            HashSet _foreignKeysFrameOverlayEntity = new HashSet(0);
            HashSet _indicesFrameOverlayEntity = new HashSet(0);
            TableInfo _infoFrameOverlayEntity = new TableInfo("frame_overlay_entity", _columnsFrameOverlayEntity, _foreignKeysFrameOverlayEntity, _indicesFrameOverlayEntity);
            // The live definition of frame_overlay_entity is read and compared with the expected
            // TableInfo. Any change to a column's type, nullability or key position makes
            // validation fail, with both shapes in the message.
            TableInfo _existingFrameOverlayEntity = TableInfo.read(_db, "frame_overlay_entity");
            if (!_infoFrameOverlayEntity.equals(_existingFrameOverlayEntity)) {
               return new RoomOpenHelper.ValidationResult(false, "frame_overlay_entity(com.bramerel.editor.data_frames.overlay.datasource.local.model.FrameOverlayItemEntity).\n Expected:\n" + _infoFrameOverlayEntity + "\n" + " Found:\n" + _existingFrameOverlayEntity);
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "0c851dc40caf781a165344b92979c263", "b7e2363cf38829f66ca84e23c2f56fb6");
      Context _context = config.context;
      String _name = config.name;
      // The SQLite configuration builder needs a context, so a missing one ends here with
      // IllegalArgumentException before any helper is created.
      if (_context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
      // The configured factory builds the actual helper. The RoomOpenHelper set as its callback
      // receives the create, upgrade and open events.
      SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   @Override
   public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
      return Arrays.asList();
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap _typeConvertersMap = new HashMap();
      // FrameOverlayDao is listed with no type converters.
      _typeConvertersMap.put(FrameOverlayDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final FrameOverlayDao frameOverlayDao() {
      // Returns without locking once the DAO exists. Otherwise it rechecks under the lock, so
      // racing first callers end up sharing one FrameOverlayItemDao_Impl.
      if (this._frameOverlayDao != null) {
         return this._frameOverlayDao;
      } else {
         synchronized(this) {
            if (this._frameOverlayDao == null) {
               this._frameOverlayDao = new FrameOverlayItemDao_Impl(this);
            }

            return this._frameOverlayDao;
         }
      }
   }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless main-thread queries are allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Only rows are removed, so the table and the stored identity hash remain and the next open
      // still validates.
      _db.execSQL("DELETE FROM `frame_overlay_entity`");
      super.setTransactionSuccessful();
    } finally {
      // Cleanup runs whether or not the delete succeeded: ending the transaction rolls it back if
      // it was not marked successful, then the WAL is fully checkpointed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when an enclosing transaction is still
      // active on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
