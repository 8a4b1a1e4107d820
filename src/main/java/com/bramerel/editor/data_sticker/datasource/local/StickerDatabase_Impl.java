package com.bramerel.editor.data_sticker.datasource.local;

import android.content.Context;

import app.sticker.dao.StickerDao;
import app.sticker.dao.StickerDaoImpl;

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

public final class StickerDatabase_Impl extends StickerDatabase {
    public volatile StickerDaoImpl _stickerDao;

    @Override
    public final s1.d_2 e(n_2 configuration) {
        final f0_2 _openCallback = new f0_2(configuration, new f0_2.a_2(1) {
            @Override
            public void a(final s1.b_2 _db) {
                final t1.a_2 _fdb = (t1.a_2) _db;
                // stickerPackId and stickerCategoryId link the three tables by name only. No
                // foreign key or index is declared here, and g expects none.
                _fdb.y("CREATE TABLE IF NOT EXISTS `sticker` (`stickerId` TEXT NOT NULL, `stickerPackId` TEXT NOT NULL, `stickerPreviewUrl` TEXT NOT NULL, `stickerUrl` TEXT NOT NULL, PRIMARY KEY(`stickerId`))");
                _fdb.y("CREATE TABLE IF NOT EXISTS `sticker_pack` (`stickerPackId` TEXT NOT NULL, `stickerCategoryId` TEXT NOT NULL, `stickerPackName` TEXT NOT NULL, PRIMARY KEY(`stickerPackId`))");
                _fdb.y("CREATE TABLE IF NOT EXISTS `sticker_category` (`stickerCategoryId` TEXT NOT NULL, `stickerCategoryName` TEXT NOT NULL, PRIMARY KEY(`stickerCategoryId`))");
                _fdb.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity string must equal the first hash passed to f0_2 below. INSERT OR
                // REPLACE on the fixed id 42 keeps one row when creation repeats.
                _fdb.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7be831d94c752cb1f6a046c8506636aa')");
            }

            @Override
            public void b(final s1.b_2 _db) {
                final t1.a_2 _fdb = (t1.a_2) _db;
                // All three entity tables are dropped, but room_master_table stays. Each callback
                // is then fetched but not invoked.
                _fdb.y("DROP TABLE IF EXISTS `sticker`");
                _fdb.y("DROP TABLE IF EXISTS `sticker_pack`");
                _fdb.y("DROP TABLE IF EXISTS `sticker_category`");
                final List<b0_2.b_2> _callbacks = StickerDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i);
                    }
                }
            }

            @Override
            public void c() {
                final List<b0_2.b_2> _callbacks = StickerDatabase_Impl.this.g;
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
                StickerDatabase_Impl.this.a = _db;
                StickerDatabase_Impl.this.l(_db);
                final List<b0_2.b_2> _callbacks = StickerDatabase_Impl.this.g;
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
                final HashMap<String, q1.d_2.a_2> _columnsSticker = new HashMap<String, q1.d_2.a_2>(4);
                // Every column is NOT NULL, so each boolean is true. The fourth argument is 1 only
                // for the primary key stickerId.
                _columnsSticker.put("stickerId", new q1.d_2.a_2("stickerId", "TEXT", true, 1, null, 1));
                _columnsSticker.put("stickerPackId", new q1.d_2.a_2("stickerPackId", "TEXT", true, 0, null, 1));
                _columnsSticker.put("stickerPreviewUrl", new q1.d_2.a_2("stickerPreviewUrl", "TEXT", true, 0, null, 1));
                _columnsSticker.put("stickerUrl", new q1.d_2.a_2("stickerUrl", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysSticker = new HashSet(0);
                final HashSet<q1.d_2.d_3> _indicesSticker = new HashSet<q1.d_2.d_3>(0);
                final q1.d_2 _infoSticker = new q1.d_2("sticker", _columnsSticker, _foreignKeysSticker, _indicesSticker);
                final q1.d_2 _existingSticker = q1.d_2.a(_db, "sticker");
                // Tables are checked in the order sticker, sticker_pack, sticker_category, and the
                // first mismatch returns at once. A later table is not examined when an earlier
                // one fails.
                if (!_infoSticker.equals(_existingSticker)) {
                    return new f0_2.b_2(false, "sticker(com.bramerel.editor.data_sticker.datasource.local.model.StickerItemEntity).\n"
                        + " Expected:\n" + _infoSticker + "\n"
                        + " Found:\n" + _existingSticker);
                }
                // Three entries for the three columns of sticker_pack, with stickerPackId as its
                // primary key.
                final HashMap<String, q1.d_2.a_2> _columnsStickerPack = new HashMap<String, q1.d_2.a_2>(3);
                _columnsStickerPack.put("stickerPackId", new q1.d_2.a_2("stickerPackId", "TEXT", true, 1, null, 1));
                _columnsStickerPack.put("stickerCategoryId", new q1.d_2.a_2("stickerCategoryId", "TEXT", true, 0, null, 1));
                _columnsStickerPack.put("stickerPackName", new q1.d_2.a_2("stickerPackName", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysStickerPack = new HashSet(0);
                final HashSet<q1.d_2.d_3> _indicesStickerPack = new HashSet<q1.d_2.d_3>(0);
                final q1.d_2 _infoStickerPack = new q1.d_2("sticker_pack", _columnsStickerPack, _foreignKeysStickerPack, _indicesStickerPack);
                final q1.d_2 _existingStickerPack = q1.d_2.a(_db, "sticker_pack");
                if (!_infoStickerPack.equals(_existingStickerPack)) {
                    return new f0_2.b_2(false, "sticker_pack(com.bramerel.editor.data_sticker.datasource.local.model.StickerPackItemEntity).\n"
                        + " Expected:\n" + _infoStickerPack + "\n"
                        + " Found:\n" + _existingStickerPack);
                }
                // Two entries for sticker_category, keyed on stickerCategoryId.
                final HashMap<String, q1.d_2.a_2> _columnsStickerCategory = new HashMap<String, q1.d_2.a_2>(2);
                _columnsStickerCategory.put("stickerCategoryId", new q1.d_2.a_2("stickerCategoryId", "TEXT", true, 1, null, 1));
                _columnsStickerCategory.put("stickerCategoryName", new q1.d_2.a_2("stickerCategoryName", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysStickerCategory = new HashSet(0);
                final HashSet<q1.d_2.d_3> _indicesStickerCategory = new HashSet<q1.d_2.d_3>(0);
                final q1.d_2 _infoStickerCategory = new q1.d_2("sticker_category", _columnsStickerCategory, _foreignKeysStickerCategory, _indicesStickerCategory);
                final q1.d_2 _existingStickerCategory = q1.d_2.a(_db, "sticker_category");
                if (!_infoStickerCategory.equals(_existingStickerCategory)) {
                    return new f0_2.b_2(false, "sticker_category(com.bramerel.editor.data_sticker.datasource.local.model.StickerCategoryItemEntity).\n"
                        + " Expected:\n" + _infoStickerCategory + "\n"
                        + " Found:\n" + _existingStickerCategory);
                }
                // Reached only when all three tables match their expected layout.
                return new f0_2.b_2(true, null);
            }
        }, "7be831d94c752cb1f6a046c8506636aa", "c05e7ace88f2dcb4acb54ebf45bab662");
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
        // The three table names must match the tables created in a. Adding a table means updating
        // a, b, g and this list together.
        return new u_2(this, _shadowTablesMap, _viewTables, "sticker","sticker_pack","sticker_category");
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
        // StickerDao is registered with an empty list.
        _typeConvertersMap.put(StickerDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final StickerDao getStickerDao() {
        // The volatile field lets this unlocked read see a fully built DAO. The locked second
        // check stops a second StickerDaoImpl from being created when threads race.
        if (_stickerDao != null) {
            return _stickerDao;
        } else {
            synchronized(this) {
                if(_stickerDao == null) {
                    _stickerDao = new StickerDaoImpl(this);
                }
                return _stickerDao;
            }
        }
    }
}
