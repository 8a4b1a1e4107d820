package com.bramerel.editor.data_projects.datasource.local;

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

import o1.b0_2;
import o1.f0_2;
import o1.n_2;
import o1.u_2;

public final class ProjectsDatabase_Impl extends ProjectsDatabase {
    public volatile ProjectDaoImpl _projectDao;

    @Override
    public final s1.d_2 e(n_2 configuration) {
        final f0_2 _openCallback = new f0_2(configuration, new f0_2.a_2(1) {
            @Override
            public void a(final s1.b_2 _db) {
                final t1.a_2 _fdb = (t1.a_2) _db;
                // Nullability here must agree with g below: projectSizeCategoryName is the only
                // column without NOT NULL, and the only one built with false there.
                _fdb.y("CREATE TABLE IF NOT EXISTS `project` (`projectId` TEXT NOT NULL, `projectName` TEXT NOT NULL, `projectSizeCategoryName` TEXT, `projectType` TEXT NOT NULL, `projectPreviewUri` TEXT NOT NULL, `projectSize` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isPro` INTEGER NOT NULL, `projectViewItemEntityList` TEXT NOT NULL, PRIMARY KEY(`projectId`))");
                _fdb.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity string must equal the first hash passed to f0_2 below, or the two
                // no longer agree. INSERT OR REPLACE on the fixed id 42 keeps a single row even
                // when creation runs again.
                _fdb.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '114b24e4455a04b5ad2eab8287c5c677')");
            }

            @Override
            public void b(final s1.b_2 _db) {
                final t1.a_2 _fdb = (t1.a_2) _db;
                // Only the project table is dropped; room_master_table stays. Each callback is
                // then fetched but not invoked.
                _fdb.y("DROP TABLE IF EXISTS `project`");
                final List<b0_2.b_2> _callbacks = ProjectsDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i);
                    }
                }
            }

            @Override
            public void c() {
                final List<b0_2.b_2> _callbacks = ProjectsDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i);
                    }
                }
            }

            @Override
            public void d(final s1.b_2 _db) {
                // a is assigned before l and the callbacks run, so they all see this open
                // database.
                ProjectsDatabase_Impl.this.a = _db;
                ProjectsDatabase_Impl.this.l(_db);
                final List<b0_2.b_2> _callbacks = ProjectsDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void f(final s1.b_2 _db) {
                q1.c_2.a(_db);
            }

            @Override
            public void e() {
            }

            @Override
            public f0_2.b_2 g(final s1.b_2 _db) {
                // One entry per column of the CREATE TABLE above. The boolean mirrors NOT NULL,
                // and the fourth argument is 1 only for projectId, the primary key.
                final HashMap<String, q1.d_2.a_2> _columnsProject = new HashMap<String, q1.d_2.a_2>(10);
                _columnsProject.put("projectId", new q1.d_2.a_2("projectId", "TEXT", true, 1, null, 1));
                _columnsProject.put("projectName", new q1.d_2.a_2("projectName", "TEXT", true, 0, null, 1));
                _columnsProject.put("projectSizeCategoryName", new q1.d_2.a_2("projectSizeCategoryName", "TEXT", false, 0, null, 1));
                _columnsProject.put("projectType", new q1.d_2.a_2("projectType", "TEXT", true, 0, null, 1));
                _columnsProject.put("projectPreviewUri", new q1.d_2.a_2("projectPreviewUri", "TEXT", true, 0, null, 1));
                _columnsProject.put("projectSize", new q1.d_2.a_2("projectSize", "TEXT", true, 0, null, 1));
                _columnsProject.put("createdAt", new q1.d_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
                _columnsProject.put("updatedAt", new q1.d_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
                _columnsProject.put("isPro", new q1.d_2.a_2("isPro", "INTEGER", true, 0, null, 1));
                _columnsProject.put("projectViewItemEntityList", new q1.d_2.a_2("projectViewItemEntityList", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysProject = new HashSet(0);
                final HashSet<q1.d_2.d_3> _indicesProject = new HashSet<q1.d_2.d_3>(0);
                final q1.d_2 _infoProject = new q1.d_2("project", _columnsProject, _foreignKeysProject, _indicesProject);
                final q1.d_2 _existingProject = q1.d_2.a(_db, "project");
                // Any difference in columns, foreign keys or indices fails the check. The message
                // names the table and entity class and prints both the expected and the found
                // layout.
                if (!_infoProject.equals(_existingProject)) {
                    return new f0_2.b_2(false, "project(com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity).\n"
                        + " Expected:\n" + _infoProject + "\n"
                        + " Found:\n" + _existingProject);
                }
                return new f0_2.b_2(true, null);
            }
        }, "114b24e4455a04b5ad2eab8287c5c677", "8ec17b03bda79a9abaca73000e28e348");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // Only the context is checked; a null _name is passed on unchecked.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final s1.d_2.b_2 _sqliteConfig = new s1.d_2.b_2(_context, _name, _openCallback, false);
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public final u_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The table list must name every table created in a. Both maps are empty, so no table is
        // mapped to another.
        return new u_2(this, _shadowTablesMap, _viewTables, "project");
    }

    @Override
    public final List f() {
        return Arrays.asList(new p1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends p1.a_2>> g() {
        return new HashSet<Class<? extends p1.a_2>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // ProjectRepository is registered with an empty list.
        _typeConvertersMap.put(ProjectRepository.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final ProjectRepository projectDao() {
        // The volatile field lets this unlocked read see a fully built DAO. The second check under
        // the lock stops two threads from each creating one.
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
}
