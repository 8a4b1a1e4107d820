package com.bramerel.editor.data_downloader.datasource.local;

import android.content.Context;

import app.download.source.DownloadFileDaoImpl;
import app.download.source.DownloadFileDataSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import o1.b0_2;
import o1.f0_2;
import o1.n_2;
import o1.u_2;

/**
 * A single table, download_file_entity, is keyed by remotePath, so each remote path has at most
 * one row.
 */
public final class DownloadFileDatabase_Impl extends DownloadFileDatabase {

  /**
   * volatile so that a DAO built under the lock in downloadFileDao() is fully visible to threads
   * that read it without locking.
   */
  public volatile DownloadFileDaoImpl downloadFileDao;

  @Override
  public u_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The only table name here must match the table created in the open callback. The empty maps
    // mean no shadow tables or views.
    return new u_2(this, _shadowTablesMap, _viewTables, "download_file_entity");
  }

  @Override
  public s1.d_2 e(final n_2 _openHelperConfiguration) {
    final f0_2 _openCallback = new f0_2(_openHelperConfiguration, new f0_2.a_2(1) {
      @Override
      public void a(final s1.b_2 _db) {
        final t1.a_2 _sqliteDb = (t1.a_2) _db;
        // All six columns are NOT NULL, so every row needs a value for each of them.
        _sqliteDb.y("CREATE TABLE IF NOT EXISTS `download_file_entity` (`remotePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileExtension` TEXT NOT NULL, `filePath` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `fileTotalLength` INTEGER NOT NULL, PRIMARY KEY(`remotePath`))");
        _sqliteDb.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This value equals the first hash string passed with the callback below. INSERT OR
        // REPLACE leaves only one row at id 42.
        _sqliteDb.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f41c45a6d2dd19daa4ea65e8bae691cd')");
      }

      @Override
      public void b(final s1.b_2 _db) {
        final t1.a_2 _sqliteDb = (t1.a_2) _db;
        _sqliteDb.y("DROP TABLE IF EXISTS `download_file_entity`");
        final List<b0_2.b_2> _callbacks = g;
        if (_callbacks != null) {
          // Registered callbacks must be non-null.
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            Objects.requireNonNull(g.get(_i));
          }
        }
      }

      @Override
      public void c() {
        final List<b0_2.b_2> _callbacks = g;
        if (_callbacks != null) {
          // Registered callbacks must be non-null.
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            Objects.requireNonNull(g.get(_i));
          }
        }
      }

      @Override
      public void d(final s1.b_2 _db) {
        // The database is stored in the field before l() and the callbacks run, so they can rely
        // on it.
        DownloadFileDatabase_Impl.this.a = _db;
        DownloadFileDatabase_Impl.this.l(_db);
        final List<b0_2.b_2> _callbacks = g;
        if (_callbacks != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(final s1.b_2 _db) {
        q1.c_2.a(_db);
      }

      @Override
      public f0_2.b_2 g(final s1.b_2 _db) {
        // The six entries must agree with the CREATE statement. Only remotePath has 1 as the
        // fourth argument, matching its PRIMARY KEY.
        final HashMap<String, q1.d_2.a_2> _columnsDownloadFileEntity = new HashMap<String, q1.d_2.a_2>(6);
        _columnsDownloadFileEntity.put("remotePath", new q1.d_2.a_2("remotePath", "TEXT", true, 1, null, 1));
        _columnsDownloadFileEntity.put("fileName", new q1.d_2.a_2("fileName", "TEXT", true, 0, null, 1));
        _columnsDownloadFileEntity.put("fileExtension", new q1.d_2.a_2("fileExtension", "TEXT", true, 0, null, 1));
        _columnsDownloadFileEntity.put("filePath", new q1.d_2.a_2("filePath", "TEXT", true, 0, null, 1));
        _columnsDownloadFileEntity.put("createdAt", new q1.d_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsDownloadFileEntity.put("fileTotalLength", new q1.d_2.a_2("fileTotalLength", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDownloadFileEntity = new HashSet(0);
        final HashSet<q1.d_2.d_3> _indicesDownloadFileEntity = new HashSet<q1.d_2.d_3>(0);
        final q1.d_2 _infoDownloadFileEntity = new q1.d_2("download_file_entity", _columnsDownloadFileEntity, _foreignKeysDownloadFileEntity, _indicesDownloadFileEntity);
        final q1.d_2 _existingDownloadFileEntity = q1.d_2.a(_db, "download_file_entity");
        // On a mismatch, the result is false and the message holds both the expected and the found
        // description.
        if (!_infoDownloadFileEntity.equals(_existingDownloadFileEntity)) {
          return new f0_2.b_2(false, "download_file_entity(com.bramerel.editor.data_downloader.datasource.local.model.DownloadFileEntity).\n"
                  + " Expected:\n" + _infoDownloadFileEntity + "\n"
                  + " Found:\n" + _existingDownloadFileEntity);
        }
        return new f0_2.b_2(true, null);
      }
    }, "f41c45a6d2dd19daa4ea65e8bae691cd", "b2af29d1a5337611fdfe76403406c15b");
    final Context _context = _openHelperConfiguration.b;
    final String _name = _openHelperConfiguration.c;
    // This fails fast with IllegalArgumentException before any helper is requested.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final s1.d_2.b_2 _sqliteConfig = new s1.d_2.b_2(_context, _name, _openCallback, false);
    final s1.d_2 _helper = _openHelperConfiguration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO type maps to an empty list.
    _typeConvertersMap.put(DownloadFileDataSource.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public DownloadFileDataSource downloadFileDao() {
    if (downloadFileDao != null) {
      return downloadFileDao;
    } else {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating an instance.
      synchronized(this) {
        if(downloadFileDao == null) {
          downloadFileDao = new DownloadFileDaoImpl(this);
        }
        return downloadFileDao;
      }
    }
  }

  @Override
  public List f() {
    // This always returns an empty list.
    return Arrays.asList(new p1.b_2[0]);
  }

  @Override
  public Set<Class<? extends p1.a_2>> g() {
    // This returns a new empty set on every call.
    return new HashSet<>();
  }
}
