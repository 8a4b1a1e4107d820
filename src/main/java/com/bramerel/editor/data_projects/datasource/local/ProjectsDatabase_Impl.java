/*
 * Builds and runs the one-table SQLite store behind ProjectsDatabase through Room.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates, drops, opens and validates the
 * `project` table at schema version 1, and the platform open helper calls that delegate as the
 * file is created, upgraded or opened. onOpen stores the live handle in mDatabase and starts the
 * invalidation tracker, which watches only `project`. projectDao hands out one shared
 * ProjectDaoImpl built on first use, and clearAllTables empties the table off the main thread.
 */
package com.bramerel.editor.data_projects.datasource.local;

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

import app.projects.ProjectDaoImpl;
import app.projects.ProjectRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class ProjectsDatabase_Impl extends ProjectsDatabase {
    /**
     * Filled by projectDao on first call; volatile so the unlocked first read sees an instance
     * fully published by another thread's synchronized block.
     */
    public volatile ProjectDaoImpl _projectDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries version 1, and the two strings after it are what RoomOpenHelper
        // checks against the identity recorded in room_master_table before trusting an existing
        // file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _fdb = _db;
                // projectSizeCategoryName is the only nullable column; createdAt, updatedAt and
                // isPro are stored as INTEGER, and projectViewItemEntityList is held in one TEXT
                // column.
                _fdb.execSQL("CREATE TABLE IF NOT EXISTS `project` (`projectId` TEXT NOT NULL, `projectName` TEXT NOT NULL, `projectSizeCategoryName` TEXT, `projectType` TEXT NOT NULL, `projectPreviewUri` TEXT NOT NULL, `projectSize` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isPro` INTEGER NOT NULL, `projectViewItemEntityList` TEXT NOT NULL, PRIMARY KEY(`projectId`))");
                _fdb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed key 42 keeps room_master_table at a single row
                // even when tables are recreated.
                _fdb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '114b24e4455a04b5ad2eab8287c5c677')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _fdb = _db;
                // Only the project table is dropped; room_master_table stays. Each callback is
                // then notified of the destructive migration.
                _fdb.execSQL("DROP TABLE IF EXISTS `project`");
                final List<RoomDatabase.Callback> _callbacks = ProjectsDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs only when the file is first created, after createAllTables; registered
                // callbacks are told in list order.
                final List<RoomDatabase.Callback> _callbacks = ProjectsDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // mDatabase is set first so later queries through this RoomDatabase reach the
                // opened handle, and the tracker is set up on the same connection before any user
                // callback sees it.
                ProjectsDatabase_Impl.this.mDatabase = _db;
                ProjectsDatabase_Impl.this.internalInitInvalidationTracker(_db);
                final List<RoomDatabase.Callback> _callbacks = ProjectsDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Drops any FTS sync triggers before migrations run; onPostMigrate adds nothing
                // afterwards.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // The expected shape of `project` is built column by column and compared with what
                // TableInfo.read finds on disk; any difference in name, type, nullability or
                // primary-key position fails validation.
                final HashMap<String, TableInfo.Column> _columnsProject = new HashMap<String, TableInfo.Column>(10);
                // The fourth argument is the column's position in the primary key: 1 for
                // projectId, 0 for every other column, matching PRIMARY KEY(`projectId`).
                _columnsProject.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 1, null, 1));
                _columnsProject.put("projectName", new TableInfo.Column("projectName", "TEXT", true, 0, null, 1));
                // false matches the nullable column in the CREATE statement; if the two disagree,
                // a database created by createAllTables would fail its own check.
                _columnsProject.put("projectSizeCategoryName", new TableInfo.Column("projectSizeCategoryName", "TEXT", false, 0, null, 1));
                _columnsProject.put("projectType", new TableInfo.Column("projectType", "TEXT", true, 0, null, 1));
                _columnsProject.put("projectPreviewUri", new TableInfo.Column("projectPreviewUri", "TEXT", true, 0, null, 1));
                _columnsProject.put("projectSize", new TableInfo.Column("projectSize", "TEXT", true, 0, null, 1));
                _columnsProject.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsProject.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                _columnsProject.put("isPro", new TableInfo.Column("isPro", "INTEGER", true, 0, null, 1));
                _columnsProject.put("projectViewItemEntityList", new TableInfo.Column("projectViewItemEntityList", "TEXT", true, 0, null, 1));
                // No foreign keys or indices are expected, so a table that has gained either also
                // fails the equality check.
                final HashSet _foreignKeysProject = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesProject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProject = new TableInfo("project", _columnsProject, _foreignKeysProject, _indicesProject);
                final TableInfo _existingProject = TableInfo.read(_db, "project");
                // Example: a file whose project table lacks updatedAt gives a false result whose
                // message lists both the expected and the found description.
                if (!_infoProject.equals(_existingProject)) {
                    return new RoomOpenHelper.ValidationResult(false, "project(com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity).\n"
                        + " Expected:\n" + _infoProject + "\n"
                        + " Found:\n" + _existingProject);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "114b24e4455a04b5ad2eab8287c5c677", "8ec17b03bda79a9abaca73000e28e348");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null context stops the build with IllegalArgumentException; the name is passed through
        // as is.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The configured factory picks the concrete helper, and the callback built above is what
        // it invokes on create, upgrade and open.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps stay empty and `project` is the only
        // watched table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "project");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so the spec map is not read and an empty list comes
        // back.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // ProjectRepository, the type projectDao returns, needs no type converters, hence the
        // empty list.
        _typeConvertersMap.put(ProjectRepository.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final ProjectRepository projectDao() {
        // The fast path reads the volatile field without locking; the synchronized recheck makes
        // two racing threads share one ProjectDaoImpl.
        if (_projectDao != null) {
            return _projectDao;
        } else {
            synchronized(this) {
                if(_projectDao == null) {
                    _projectDao = new ProjectDaoImpl(this);
                }
                return _projectDao;
            }
        }
    }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the work below blocks on SQL.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `project`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally even after a failed delete; VACUUM is skipped
      // while an outer transaction is still open, since SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
