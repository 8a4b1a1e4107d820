/*
 * Stores frame mask records in one frame_mask_entity table keyed by frameId, at schema version 1.
 * createOpenHelper gives a RoomOpenHelper delegate to the configured factory. That delegate
 * creates or drops the table, checks its live shape against four expected TEXT columns, and on
 * open keeps the connection and starts the invalidation tracker for the table. frameMaskDao hands
 * out one lazily built IxmeRixDao2. clearAllTables deletes every row in a transaction and then
 * checkpoints and vacuums the file.
 */
package com.bramerel.editor.data_frames.mask.datasource.local;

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

import app.frames.data.FrameMaskDao;
import app.frames.data.IxmeRixDao2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FrameMaskDatabase_Impl extends FrameMaskDatabase {
   /**
    * Holds the single DAO; volatile so the unlocked read in frameMaskDao sees an instance assigned
    * under the lock by another thread.
    */
   public volatile IxmeRixDao2 _frameMaskDao;

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // No shadow tables or views are mapped, so only writes to frame_mask_entity notify
      // observers.
      HashMap shadowTablesMap = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "frame_mask_entity");
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // Version 1 is the schema version. The first string after the delegate is the identity hash,
      // which must match the one inserted into room_master_table below.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public final void createAllTables(SupportSQLiteDatabase _db) {
            // All four columns are TEXT NOT NULL with frameId as the primary key, matching the
            // four entries that onValidateSchema expects.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `frame_mask_entity` (`frameId` TEXT NOT NULL, `ixmeRixPreviewUrl` TEXT NOT NULL, `ixmeRixUrl` TEXT NOT NULL, `ixmeRixGroupId` TEXT NOT NULL, PRIMARY KEY(`frameId`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a7eec5bbbe78b40877c99f792eee243')");
         }

         @Override
         public final void dropAllTables(SupportSQLiteDatabase _db) {
            // Dropping the table is followed by onDestructiveMigration on each registered
            // callback; the size is read once before the loop.
            _db.execSQL("DROP TABLE IF EXISTS `frame_mask_entity`");
            if (FrameMaskDatabase_Impl.this.mCallbacks != null) {
               int _size = FrameMaskDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  FrameMaskDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
               }
            }

         }

         @Override
         public final void onCreate(SupportSQLiteDatabase _db) {
            // Creation is forwarded to callbacks only when a callback list exists; a null list is
            // skipped.
            if (FrameMaskDatabase_Impl.this.mCallbacks != null) {
               int _size = FrameMaskDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  FrameMaskDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
               }
            }

         }

         @Override
         public final void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase is assigned before the tracker is initialised on the same connection, and
            // both happen before callbacks are told of the open.
            FrameMaskDatabase_Impl.this.mDatabase = _db;
            FrameMaskDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (FrameMaskDatabase_Impl.this.mCallbacks != null) {
               int _size = FrameMaskDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  FrameMaskDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
               }
            }

         }

         @Override
         public final void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         @Override
         public final void onPreMigrate(SupportSQLiteDatabase _db) {
            // Removes FTS sync triggers before any migration step runs.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            HashMap _columnsFrameMaskEntity = new HashMap(4);
            // Only frameId carries primary-key position 1, and the three other columns carry 0. A
            // live table keyed on a different column would fail the comparison below.
            _columnsFrameMaskEntity.put("frameId", new TableInfo.Column("frameId", "TEXT", true, 1, null, 1));
            _columnsFrameMaskEntity.put("ixmeRixPreviewUrl", new TableInfo.Column("ixmeRixPreviewUrl", "TEXT", true, 0, null, 1));
            _columnsFrameMaskEntity.put("ixmeRixUrl", new TableInfo.Column("ixmeRixUrl", "TEXT", true, 0, null, 1));
            _columnsFrameMaskEntity.put("ixmeRixGroupId", new TableInfo.Column("ixmeRixGroupId", "TEXT", true, 0, null, 1));
            HashSet _foreignKeysFrameMaskEntity = new HashSet(0);
            HashSet _indicesFrameMaskEntity = new HashSet(0);
            TableInfo _infoFrameMaskEntity = new TableInfo("frame_mask_entity", _columnsFrameMaskEntity, _foreignKeysFrameMaskEntity, _indicesFrameMaskEntity);
            TableInfo _existingFrameMaskEntity = TableInfo.read(_db, "frame_mask_entity");
            // The live table is read from the connection and compared as a whole. A mismatch
            // returns an invalid result whose message lists the expected shape first, then the
            // found shape.
            if (!_infoFrameMaskEntity.equals(_existingFrameMaskEntity)) {
               return new RoomOpenHelper.ValidationResult(false, "frame_mask_entity(com.bramerel.editor.data_frames.mask.datasource.local.model.IxmeRixItemEntity).\n Expected:\n" + _infoFrameMaskEntity + "\n" + " Found:\n" + _existingFrameMaskEntity);
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "3a7eec5bbbe78b40877c99f792eee243", "616842d2253a009babe44cd274c8ff49");
      Context _context = config.context;
      String _name = config.name;
      if (_context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      // The RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events from
      // the factory's helper reach the delegate above.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
      SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      // No auto-migrations exist, so both the spec set and the migration list are empty.
      return new HashSet();
   }

   @Override
   public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
      return Arrays.asList();
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap _typeConvertersMap = new HashMap();
      _typeConvertersMap.put(FrameMaskDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final FrameMaskDao frameMaskDao() {
      // The lock is entered only while no DAO exists yet. The null check inside the lock ensures
      // that concurrent callers all receive the same IxmeRixDao2.
      if (this._frameMaskDao != null) {
         return this._frameMaskDao;
      } else {
         synchronized(this) {
            if (this._frameMaskDao == null) {
               this._frameMaskDao = new IxmeRixDao2(this);
            }

            return this._frameMaskDao;
         }
      }
   }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `frame_mask_entity`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even if the delete throws. It ends the transaction first, then
      // forces a full WAL checkpoint so pending pages reach the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
