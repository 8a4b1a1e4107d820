/*
 * Builds the SQLite layer for a Room database of three text-keyed tables: template, template_pack
 * and template_category. createOpenHelper wraps a delegate in a RoomOpenHelper at schema version 3
 * and hands it to the configured open-helper factory. Room then calls the delegate's hooks to
 * create, drop, migrate, validate and open the schema. The three table names recur in the CREATE,
 * DROP, validation, invalidation-tracker and DELETE statements, so adding or renaming a table
 * means changing each of those places. templateDao lazily creates one shared DAO, and
 * clearAllTables empties all three tables in one transaction.
 */
package com.bramerel.editor.data_templates.datasource.local;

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

import app.templates.local.TemplateDao;
import app.templates.local.TemplateDaoImpl;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TemplateDatabase_Impl extends TemplateDatabase {
  /**
   * Holds the single DAO instance; volatile so that the unlocked read in templateDao sees a fully
   * built object that another thread created under the lock.
   */
  public volatile TemplateDaoImpl _templateDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 3 is the schema version. The two strings after the delegate are the identity hash and
    // legacy hash that RoomOpenHelper checks against the stored value when the database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        SupportSQLiteDatabase _this = _db;
        // IF NOT EXISTS lets creation run on a file that already holds these tables without
        // failing; every column is NOT NULL and each table's key is its single text id column.
        _this.execSQL("CREATE TABLE IF NOT EXISTS `template` (`templateId` TEXT NOT NULL, `templateName` TEXT NOT NULL, `templatePackId` TEXT NOT NULL, `templatePreviewUrl` TEXT NOT NULL, `templatePreviewUrlSmall` TEXT NOT NULL, `templateSize` TEXT NOT NULL, `isPro` INTEGER NOT NULL, `templateViewItemEntityList` TEXT NOT NULL, PRIMARY KEY(`templateId`))");
        _this.execSQL("CREATE TABLE IF NOT EXISTS `template_pack` (`templatePackId` TEXT NOT NULL, `templateCategoryId` TEXT NOT NULL, `templatePackType` TEXT NOT NULL, `templatePackName` TEXT NOT NULL, PRIMARY KEY(`templatePackId`))");
        _this.execSQL("CREATE TABLE IF NOT EXISTS `template_category` (`templateCategoryId` TEXT NOT NULL, `templateCategoryName` TEXT NOT NULL, PRIMARY KEY(`templateCategoryId`))");
        _this.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same identity string that is passed first to RoomOpenHelper; INSERT OR
        // REPLACE keeps one row under that id, so re-running creation overwrites it instead of
        // duplicating it.
        _this.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '858f76a51b9c20a1ac4ad5c494b430e2')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        SupportSQLiteDatabase _this = _db;
        // Only the three entity tables are dropped; room_master_table is left in place.
        _this.execSQL("DROP TABLE IF EXISTS `template`");
        _this.execSQL("DROP TABLE IF EXISTS `template_pack`");
        _this.execSQL("DROP TABLE IF EXISTS `template_category`");
        // Dropping the tables notifies each registered callback. A null callback throws
        // NullPointerException.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks must not be null
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        // As in dropAllTables, each registered callback is notified, here that the database was
        // created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks must not be null
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database on the base class and starts the invalidation tracker on it
        // before any callback's onOpen runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migration steps and removes FTS content-sync triggers through DBUtil.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column gives its name, SQL type, not-null flag, primary-key position (1
        // for the key column, 0 otherwise), no default and a created-from value of 1. The whole
        // map is compared with what TableInfo.read finds in the file.
        final HashMap<String, TableInfo.Column> _columnsTemplate = new HashMap<String, TableInfo.Column>(8);
        _columnsTemplate.put("templateId", new TableInfo.Column("templateId", "TEXT", true, 1, null, 1));
        _columnsTemplate.put("templateName", new TableInfo.Column("templateName", "TEXT", true, 0, null, 1));
        _columnsTemplate.put("templatePackId", new TableInfo.Column("templatePackId", "TEXT", true, 0, null, 1));
        _columnsTemplate.put("templatePreviewUrl", new TableInfo.Column("templatePreviewUrl", "TEXT", true, 0, null, 1));
        _columnsTemplate.put("templatePreviewUrlSmall", new TableInfo.Column("templatePreviewUrlSmall", "TEXT", true, 0, null, 1));
        _columnsTemplate.put("templateSize", new TableInfo.Column("templateSize", "TEXT", true, 0, null, 1));
        _columnsTemplate.put("isPro", new TableInfo.Column("isPro", "INTEGER", true, 0, null, 1));
        _columnsTemplate.put("templateViewItemEntityList", new TableInfo.Column("templateViewItemEntityList", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysTemplate = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplate = new TableInfo("template", _columnsTemplate, _foreignKeysTemplate, _indicesTemplate);
        final TableInfo _existingTemplate = TableInfo.read(_db, "template");
        // Checking stops at the first mismatching table: if template differs, template_pack and
        // template_category are not read, and the message shows expected against found for
        // template only.
        if (! _infoTemplate.equals(_existingTemplate)) {
          return new RoomOpenHelper.ValidationResult(false,
                  "template(com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity).\n Expected:\n" + _infoTemplate + "\n Found:\n" + _existingTemplate);
        }
        final HashMap<String, TableInfo.Column> _columnsTemplatePack = new HashMap<String, TableInfo.Column>(4);
        _columnsTemplatePack.put("templatePackId", new TableInfo.Column("templatePackId", "TEXT", true, 1, null, 1));
        _columnsTemplatePack.put("templateCategoryId", new TableInfo.Column("templateCategoryId", "TEXT", true, 0, null, 1));
        _columnsTemplatePack.put("templatePackType", new TableInfo.Column("templatePackType", "TEXT", true, 0, null, 1));
        _columnsTemplatePack.put("templatePackName", new TableInfo.Column("templatePackName", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysTemplatePack = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTemplatePack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplatePack = new TableInfo("template_pack", _columnsTemplatePack, _foreignKeysTemplatePack, _indicesTemplatePack);
        final TableInfo _existingTemplatePack = TableInfo.read(_db, "template_pack");
        if (! _infoTemplatePack.equals(_existingTemplatePack)) {
          return new RoomOpenHelper.ValidationResult(false,
                  "template_pack(com.bramerel.editor.data_templates.datasource.local.model.TemplatePackItemEntity).\n Expected:\n" + _infoTemplatePack + "\n Found:\n" + _existingTemplatePack);
        }
        final HashMap<String, TableInfo.Column> _columnsTemplateCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsTemplateCategory.put("templateCategoryId", new TableInfo.Column("templateCategoryId", "TEXT", true, 1, null, 1));
        _columnsTemplateCategory.put("templateCategoryName", new TableInfo.Column("templateCategoryName", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysTemplateCategory = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTemplateCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateCategory = new TableInfo("template_category", _columnsTemplateCategory, _foreignKeysTemplateCategory, _indicesTemplateCategory);
        final TableInfo _existingTemplateCategory = TableInfo.read(_db, "template_category");
        if (! _infoTemplateCategory.equals(_existingTemplateCategory)) {
          return new RoomOpenHelper.ValidationResult(false,
                  "template_category(com.bramerel.editor.data_templates.datasource.local.model.TemplateCategoryItemEntity).\n Expected:\n" + _infoTemplateCategory + "\n Found:\n" + _existingTemplateCategory);
        }
        // Reached only when all three tables match, with no foreign keys or indices expected on
        // any of them.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "858f76a51b9c20a1ac4ad5c494b430e2", "69b36e1aa53ebad0e57b0dc8b72f6452");
    final Context _context = config.context;
    final String _name = config.name;
    // This check runs after the callback is built but before any factory call, so a missing
    // context fails here with IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The SQLite implementation is whatever factory the configuration carries; the callback built
    // above drives table creation and validation through it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables; with empty shadow and view maps, changes are
    // tracked for these three tables only.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "template","template_pack","template_category");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TemplateDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations; the empty list from Arrays.asList is fixed-size.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final TemplateDao templateDao() {
    // Double-checked locking: the unlocked read skips synchronizing once the DAO exists, and the
    // second null check inside the lock stops two threads that both saw null from creating two
    // instances.
    if (_templateDao != null) {
      return _templateDao;
    } else {
      synchronized(this) {
        if(_templateDao == null) {
          _templateDao = new TemplateDaoImpl(this);
        }
        return _templateDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since this method runs blocking deletes and VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction, so if any of them throws, endTransaction rolls
      // all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `template`");
      _db.execSQL("DELETE FROM `template_pack`");
      _db.execSQL("DELETE FROM `template_category`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in finally, so it runs even after a failed delete: a FULL checkpoint copies the
      // write-ahead log into the main file. The cursor is closed at once because only the side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open; it rebuilds the file to reclaim the space the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
