/*
 * Stores font records in one font_item_entity table keyed by fontId, at schema version 2.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, validates and opens that
 * table, and passes it to the configured SQLite open helper factory. When the database opens, the
 * connection is kept in mDatabase and the invalidation tracker from createInvalidationTracker is
 * started for the same table. getFontDao lazily builds a single FontItemDaoImpl over this
 * database. clearAllTables empties the table inside a transaction, then checkpoints the log and
 * vacuums the file.
 */
package com.bramerel.editor.data_fonts.datasource.fonts.local;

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

import app.fonts.local.FontItemDaoImpl;
import app.fonts.local.FontsDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FontsDatabase_Impl extends FontsDatabase {
   /**
    * Cached DAO; volatile so a value assigned inside the lock in getFontDao is seen by the
    * unlocked first read on other threads.
    */
   public volatile FontItemDaoImpl _fontItemDao;

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Both maps are empty because the tracker watches only font_item_entity, with no shadow
      // tables and no views over it.
      HashMap shadowTablesMap = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "font_item_entity");
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The 2 is the schema version this delegate describes, and the first string after the
      // delegate must equal the identity hash written in createAllTables.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
         @Override
         public final void createAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `font_item_entity` (`fontId` TEXT NOT NULL, `fontName` TEXT NOT NULL, `fontUri` TEXT NOT NULL, `fontPreviewUri` TEXT NOT NULL, `isPro` INTEGER NOT NULL, PRIMARY KEY(`fontId`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // With a fixed id, INSERT OR REPLACE keeps a single row, so running this again
            // overwrites the stored hash instead of adding a second row.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d387aecc468d416a240f398032c727e')");
         }

         @Override
         public final void dropAllTables(SupportSQLiteDatabase _db) {
            // After the drop, each registered callback hears of the destructive migration in list
            // order; a null callback list skips the loop.
            _db.execSQL("DROP TABLE IF EXISTS `font_item_entity`");
            if (FontsDatabase_Impl.this.mCallbacks != null) {
               int _size = FontsDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  FontsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
               }
            }

         }

         @Override
         public final void onCreate(SupportSQLiteDatabase _db) {
            if (FontsDatabase_Impl.this.mCallbacks != null) {
               int _size = FontsDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  FontsDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
               }
            }

         }

         @Override
         public final void onOpen(SupportSQLiteDatabase _db) {
            // The connection is stored and the tracker is set up on it before any callback's
            // onOpen runs, so callbacks see a ready database.
            FontsDatabase_Impl.this.mDatabase = _db;
            FontsDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (FontsDatabase_Impl.this.mCallbacks != null) {
               int _size = FontsDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  FontsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
               }
            }

         }

         @Override
         public final void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         @Override
         public final void onPreMigrate(SupportSQLiteDatabase _db) {
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Each Column gives name, SQL type, not-null flag and primary-key position; fontId has
            // position 1 and the rest 0, so fontId alone is the key.
            HashMap _columnsFontItemEntity = new HashMap(5);
            _columnsFontItemEntity.put("fontId", new TableInfo.Column("fontId", "TEXT", true, 1, null, 1));
            _columnsFontItemEntity.put("fontName", new TableInfo.Column("fontName", "TEXT", true, 0, null, 1));
            _columnsFontItemEntity.put("fontUri", new TableInfo.Column("fontUri", "TEXT", true, 0, null, 1));
            _columnsFontItemEntity.put("fontPreviewUri", new TableInfo.Column("fontPreviewUri", "TEXT", true, 0, null, 1));
            _columnsFontItemEntity.put("isPro", new TableInfo.Column("isPro", "INTEGER", true, 0, null, 1));
            HashSet _foreignKeysFontItemEntity = new HashSet(0);
            HashSet _indicesFontItemEntity = new HashSet(0);
            TableInfo _infoFontItemEntity = new TableInfo("font_item_entity", _columnsFontItemEntity, _foreignKeysFontItemEntity, _indicesFontItemEntity);
            // Any difference in columns, key, foreign keys or indices between the live table and
            // the expected one makes the result invalid, with both descriptions in the message.
            TableInfo _existingFontItemEntity = TableInfo.read(_db, "font_item_entity");
            if (!_infoFontItemEntity.equals(_existingFontItemEntity)) {
               return new RoomOpenHelper.ValidationResult(false, "font_item_entity(com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity).\n Expected:\n" + _infoFontItemEntity + "\n" + " Found:\n" + _existingFontItemEntity);
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "6d387aecc468d416a240f398032c727e", "5372847b0d7964890f3d0d6be4c2ce1f");
      Context _context = config.context;
      String _name = config.name;
      // A context is needed to build the SQLite configuration, so a null one fails here with
      // IllegalArgumentException.
      if (_context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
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
      // FontsDao maps to an empty list, so it needs no type converters.
      _typeConvertersMap.put(FontsDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final FontsDao getFontDao() {
      // The lock is taken only while the DAO is still null, and the second null check inside it
      // stops two threads that both saw null from building two instances.
      if (this._fontItemDao != null) {
         return this._fontItemDao;
      } else {
         synchronized(this) {
            if (this._fontItemDao == null) {
               this._fontItemDao = new FontItemDaoImpl(this);
            }

            return this._fontItemDao;
         }
      }
   }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Only the rows are deleted and the table stays in place, so the schema still passes
      // validation on the next open.
      _db.execSQL("DELETE FROM `font_item_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped while a caller's outer
      // transaction is still open; the checkpoint above still runs.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
