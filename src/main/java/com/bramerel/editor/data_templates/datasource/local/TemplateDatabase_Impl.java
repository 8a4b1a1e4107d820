package com.bramerel.editor.data_templates.datasource.local;

import android.content.Context;

import migration.MigrationSpec;
import migration.SchemaMigration;
import persistence.DatabaseConfig;
import persistence.SchemaOpenHelper;
import persistence.TableInvalidationTracker;
import schema.DbUtil;
import schema.TableSchema;
import sqliteframework.FrameworkDatabase;
import sqlitesupport.SqlOpenHelper;
import app.database.SupportDatabase;
import app.templates.local.TemplateDao;
import app.templates.local.TemplateDaoImpl;

import util.LayoutMath;
import util.MapSets;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TemplateDatabase_Impl extends TemplateDatabase {
  /**
   * Volatile so that a DAO published by templateDao() under the lock is seen fully built by
   * threads that read the field without locking.
   */
  public volatile TemplateDaoImpl _templateDao;

  @Override
  public final SqlOpenHelper createOpenHelper(DatabaseConfig config) {
    final SchemaOpenHelper _openCallback = new SchemaOpenHelper(config, new SchemaOpenHelper.Delegate(3) {
      @Override
      public final void createAllTables(SupportDatabase _db) {
        FrameworkDatabase _this = (FrameworkDatabase) _db;
        // Each column here must match onValidateSchema: the same TEXT or INTEGER type, NOT NULL,
        // and the id column as primary key position 1. Any drift makes validation fail on open.
        _this.execSql("CREATE TABLE IF NOT EXISTS `template` (`templateId` TEXT NOT NULL, `templateName` TEXT NOT NULL, `templatePackId` TEXT NOT NULL, `templatePreviewUrl` TEXT NOT NULL, `templatePreviewUrlSmall` TEXT NOT NULL, `templateSize` TEXT NOT NULL, `isPro` INTEGER NOT NULL, `templateViewItemEntityList` TEXT NOT NULL, PRIMARY KEY(`templateId`))");
        _this.execSql("CREATE TABLE IF NOT EXISTS `template_pack` (`templatePackId` TEXT NOT NULL, `templateCategoryId` TEXT NOT NULL, `templatePackType` TEXT NOT NULL, `templatePackName` TEXT NOT NULL, PRIMARY KEY(`templatePackId`))");
        _this.execSql("CREATE TABLE IF NOT EXISTS `template_category` (`templateCategoryId` TEXT NOT NULL, `templateCategoryName` TEXT NOT NULL, PRIMARY KEY(`templateCategoryId`))");
        _this.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed as the first hash to SchemaOpenHelper
        // below. Keep the two identical.
        _this.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '858f76a51b9c20a1ac4ad5c494b430e2')");
      }

      @Override
      public final void dropAllTables(SupportDatabase _db) {
        FrameworkDatabase _this = (FrameworkDatabase) _db;
        _this.execSql("DROP TABLE IF EXISTS `template`");
        _this.execSql("DROP TABLE IF EXISTS `template_pack`");
        _this.execSql("DROP TABLE IF EXISTS `template_category`");
        // Dropping the tables does not notify the callbacks. It only throws NullPointerException
        // if a registered callback is null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks must not be null
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public final void onCreate() {
        // This is the same null-only check as in dropAllTables, and callbacks are not notified
        // here either.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks must not be null
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public final void onOpen(SupportDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, so both see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks are told in registration order, and a null entry fails here with
            // NullPointerException.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPostMigrate() {
      }

      @Override
      public final void onPreMigrate(SupportDatabase _db) {
        // This runs before any migration step, so the FTS sync triggers are gone while tables
        // change.
        DbUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final SchemaOpenHelper.ValidationResult onValidateSchema(SupportDatabase _db) {
        // The capacity matches the eight columns of the template table. Tables are checked in the
        // order template, template_pack, template_category. The first mismatch ends validation,
        // with the expected and found schemas in the message.
        final HashMap<String, TableSchema.Column> _columnsTemplate = new HashMap<String, TableSchema.Column>(8);
        _columnsTemplate.put("templateId", new TableSchema.Column("templateId", "TEXT", true, 1, null, 1));
        _columnsTemplate.put("templateName", new TableSchema.Column("templateName", "TEXT", true, 0, null, 1));
        _columnsTemplate.put("templatePackId", new TableSchema.Column("templatePackId", "TEXT", true, 0, null, 1));
        _columnsTemplate.put("templatePreviewUrl", new TableSchema.Column("templatePreviewUrl", "TEXT", true, 0, null, 1));
        _columnsTemplate.put("templatePreviewUrlSmall", new TableSchema.Column("templatePreviewUrlSmall", "TEXT", true, 0, null, 1));
        _columnsTemplate.put("templateSize", new TableSchema.Column("templateSize", "TEXT", true, 0, null, 1));
        _columnsTemplate.put("isPro", new TableSchema.Column("isPro", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTemplate = MapSets.putAndNewSet(_columnsTemplate, "templateViewItemEntityList",
            new TableSchema.Column("templateViewItemEntityList", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableSchema.Index> _indicesTemplate = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoTemplate = new TableSchema("template", _columnsTemplate, _foreignKeysTemplate, _indicesTemplate);
        final TableSchema _existingTemplate = TableSchema.read(_db, "template");
        // The expected schema is compared with the one read from the open database. A difference
        // in any column's type, nullability or key position fails here.
        if (! _infoTemplate.equals(_existingTemplate)) {
          return new SchemaOpenHelper.ValidationResult(false,
                  LayoutMath.concat("template(com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity).\n Expected:\n",
                  _infoTemplate, "\n Found:\n", _existingTemplate));
        }
        final HashMap<String, TableSchema.Column> _columnsTemplatePack = new HashMap<String, TableSchema.Column>(4);
        _columnsTemplatePack.put("templatePackId", new TableSchema.Column("templatePackId", "TEXT", true, 1, null, 1));
        _columnsTemplatePack.put("templateCategoryId", new TableSchema.Column("templateCategoryId", "TEXT", true, 0, null, 1));
        _columnsTemplatePack.put("templatePackType", new TableSchema.Column("templatePackType", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysTemplatePack = MapSets.putAndNewSet(_columnsTemplatePack, "templatePackName",
            new TableSchema.Column("templatePackName", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableSchema.Index> _indicesTemplatePack = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoTemplatePack = new TableSchema("template_pack", _columnsTemplatePack, _foreignKeysTemplatePack, _indicesTemplatePack);
        final TableSchema _existingTemplatePack = TableSchema.read(_db, "template_pack");
        if (! _infoTemplatePack.equals(_existingTemplatePack)) {
          return new SchemaOpenHelper.ValidationResult(false,
                  LayoutMath.concat("template_pack(com.bramerel.editor.data_templates.datasource.local.model.TemplatePackItemEntity).\n Expected:\n",
                  _infoTemplatePack, "\n Found:\n", _existingTemplatePack));
        }
        final HashMap<String, TableSchema.Column> _columnsTemplateCategory = new HashMap<String, TableSchema.Column>(2);
        _columnsTemplateCategory.put("templateCategoryId", new TableSchema.Column("templateCategoryId", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysTemplateCategory = MapSets.putAndNewSet(_columnsTemplateCategory, "templateCategoryName",
            new TableSchema.Column("templateCategoryName", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableSchema.Index> _indicesTemplateCategory = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoTemplateCategory = new TableSchema("template_category", _columnsTemplateCategory, _foreignKeysTemplateCategory, _indicesTemplateCategory);
        final TableSchema _existingTemplateCategory = TableSchema.read(_db, "template_category");
        if (! _infoTemplateCategory.equals(_existingTemplateCategory)) {
          return new SchemaOpenHelper.ValidationResult(false,
                  LayoutMath.concat("template_category(com.bramerel.editor.data_templates.datasource.local.model.TemplateCategoryItemEntity).\n Expected:\n",
                  _infoTemplateCategory, "\n Found:\n", _existingTemplateCategory));
        }
        // All three tables matched, so no message is given.
        return new SchemaOpenHelper.ValidationResult(true, null);
      }
    }, "858f76a51b9c20a1ac4ad5c494b430e2", "69b36e1aa53ebad0e57b0dc8b72f6452");
    final Context _context = config.context;
    final String _name = config.name;
    // The context is checked only after the callback is built. A null context throws
    // IllegalArgumentException before any helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SqlOpenHelper.Configuration _sqliteConfig = new SqlOpenHelper.Configuration(_context, _name, _openCallback, false);
    // The helper comes from the factory in the config, and this method does not open the database
    // itself.
    final SqlOpenHelper _helper = config.openHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final TableInvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three tables are tracked, with no shadow tables or views. The names must match
    // the CREATE statements above.
    return new TableInvalidationTracker(this, _shadowTablesMap, _viewTables, "template","template_pack","template_category");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // TemplateDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(TemplateDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends MigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so an empty set is returned.
    final HashSet<Class<? extends MigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends MigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  public final List getAutoMigrations() {
    // No auto-migrations are declared, so the list is empty.
    final List<SchemaMigration> _autoMigrations = Arrays.asList(new SchemaMigration[0]);
    return _autoMigrations;
  }

  @Override
  public final TemplateDao templateDao() {
    // This is double-checked locking. The unlocked read is the fast path, and the second check
    // under the lock keeps two threads from each creating a TemplateDaoImpl.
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
}
