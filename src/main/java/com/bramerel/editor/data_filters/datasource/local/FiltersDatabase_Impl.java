package com.bramerel.editor.data_filters.datasource.local;

import android.content.Context;

import data.filtergroup.FilterGroupDao;
import data.filtergroup.FilterGroupDao2;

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
 * A single table, filter_group_entity, is keyed by filterGroupId, so each group id has at most one
 * row.
 */
public final class FiltersDatabase_Impl extends FiltersDatabase {

  /**
   * volatile so that the instance created inside filtersDao()'s lock is fully visible to threads
   * that read it unlocked.
   */
  public volatile FilterGroupDao2 filterGroupDao;

  @Override
  public u_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table name must be the one created in the open callback. No shadow tables or views
    // exist, so both maps are empty.
    return new u_2(this, _shadowTablesMap, _viewTables, "filter_group_entity");
  }

  @Override
  public s1.d_2 e(final n_2 _openHelperConfiguration) {
    final f0_2 _openCallback = new f0_2(_openHelperConfiguration, new f0_2.a_2(1) {
      @Override
      public void a(final s1.b_2 _db) {
        final t1.a_2 _sqliteDb = (t1.a_2) _db;
        // Every column, including filterItems, is NOT NULL TEXT.
        _sqliteDb.y("CREATE TABLE IF NOT EXISTS `filter_group_entity` (`filterGroupId` TEXT NOT NULL, `filterGroupName` TEXT NOT NULL, `filterGroupCoverUrl` TEXT NOT NULL, `filterGroupColorHexCode` TEXT NOT NULL, `filterGroupTextColorHexCode` TEXT NOT NULL, `filterItems` TEXT NOT NULL, PRIMARY KEY(`filterGroupId`))");
        _sqliteDb.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This value equals the first hash string handed to the callback below. INSERT OR REPLACE
        // keeps a single row at id 42.
        _sqliteDb.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac54eefaf5c8ad4b1721059689a8065d')");
      }

      @Override
      public void b(final s1.b_2 _db) {
        final t1.a_2 _sqliteDb = (t1.a_2) _db;
        _sqliteDb.y("DROP TABLE IF EXISTS `filter_group_entity`");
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
        // Setting the field first means l() and every callback run with it already holding the
        // database.
        FiltersDatabase_Impl.this.a = _db;
        FiltersDatabase_Impl.this.l(_db);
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
        // The columns must agree with the CREATE statement. Only filterGroupId has 1 in the fourth
        // argument, matching its PRIMARY KEY.
        final HashMap<String, q1.d_2.a_2> _columnsFilterGroupEntity = new HashMap<String, q1.d_2.a_2>(6);
        _columnsFilterGroupEntity.put("filterGroupId", new q1.d_2.a_2("filterGroupId", "TEXT", true, 1, null, 1));
        _columnsFilterGroupEntity.put("filterGroupName", new q1.d_2.a_2("filterGroupName", "TEXT", true, 0, null, 1));
        _columnsFilterGroupEntity.put("filterGroupCoverUrl", new q1.d_2.a_2("filterGroupCoverUrl", "TEXT", true, 0, null, 1));
        _columnsFilterGroupEntity.put("filterGroupColorHexCode", new q1.d_2.a_2("filterGroupColorHexCode", "TEXT", true, 0, null, 1));
        _columnsFilterGroupEntity.put("filterGroupTextColorHexCode", new q1.d_2.a_2("filterGroupTextColorHexCode", "TEXT", true, 0, null, 1));
        _columnsFilterGroupEntity.put("filterItems", new q1.d_2.a_2("filterItems", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFilterGroupEntity = new HashSet(0);
        final HashSet<q1.d_2.d_3> _indicesFilterGroupEntity = new HashSet<q1.d_2.d_3>(0);
        final q1.d_2 _infoFilterGroupEntity = new q1.d_2("filter_group_entity", _columnsFilterGroupEntity, _foreignKeysFilterGroupEntity, _indicesFilterGroupEntity);
        final q1.d_2 _existingFilterGroupEntity = q1.d_2.a(_db, "filter_group_entity");
        // On a mismatch, the result is false and the message carries both the expected and the
        // found layout.
        if (!_infoFilterGroupEntity.equals(_existingFilterGroupEntity)) {
          return new f0_2.b_2(false, "filter_group_entity(com.bramerel.editor.data_filters.datasource.local.model.FiltersGroupItemEntity).\n"
                  + " Expected:\n" + _infoFilterGroupEntity + "\n"
                  + " Found:\n" + _existingFilterGroupEntity);
        }
        return new f0_2.b_2(true, null);
      }
    }, "ac54eefaf5c8ad4b1721059689a8065d", "2c20d15b095a26390ffcbdd23e89e22a");
    final Context _context = _openHelperConfiguration.b;
    final String _name = _openHelperConfiguration.c;
    // A missing context is rejected here, before the helper factory is called.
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
    _typeConvertersMap.put(FilterGroupDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public FilterGroupDao filtersDao() {
    if (filterGroupDao != null) {
      return filterGroupDao;
    } else {
      // Rechecking under the lock stops two threads that both saw null from creating two
      // FilterGroupDao2 instances.
      synchronized(this) {
        if(filterGroupDao == null) {
          filterGroupDao = new FilterGroupDao2(this);
        }
        return filterGroupDao;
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
