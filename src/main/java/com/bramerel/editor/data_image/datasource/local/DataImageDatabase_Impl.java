package com.bramerel.editor.data_image.datasource.local;

import android.content.Context;

import app.dataimage.DataImageDao;
import app.dataimage.DataImageDaoImpl;

import b2.k_2;
import b2.j_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import o1.f0_2;
import o1.n_2;
import o1.u_2;

/**
 * Opens and checks the one-table data_image_entity schema and hands out a single shared DAO
 * instance.
 */
public final class DataImageDatabase_Impl extends DataImageDatabase {
    public volatile DataImageDaoImpl _dataImageDao;

    @Override // o1.b0_2
    public List f() {
        return Arrays.asList(new p1.b_2[0]);
    }

    @Override // o1.b0_2
    public Set<Class<? extends p1.a_2>> g() {
        return new HashSet();
    }

    @Override // o1.b0_2
    public u_2 d() {
        // Names only data_image_entity, the one table the create step makes. A table added to the
        // schema must be listed here too.
        return new u_2(this, new HashMap(0), new HashMap(0), "data_image_entity");
    }

    @Override // o1.b0_2
    public s1.d_2 e(n_2 configuration) {
        // The identity string passed after this callback is the same literal the create step
        // writes into room_master_table, so a schema change touches both places.
        f0_2 openHelper = new f0_2(configuration, new f0_2.a_2(1) {
            // IF NOT EXISTS keeps a repeated create from failing on tables that already exist.
            // INSERT OR REPLACE overwrites the single fixed-id row instead of adding a second one.
            @Override // o1.f0_2.a_2
            public void a(s1.b_2 supportDatabase) {
                ((t1.a_2) supportDatabase).y("CREATE TABLE IF NOT EXISTS `data_image_entity` (`dataImageId` TEXT NOT NULL, `dataImagePreviewUrl` TEXT NOT NULL, `dataImageUrl` TEXT NOT NULL, `dataImageGroupId` TEXT NOT NULL, PRIMARY KEY(`dataImageId`))");
                ((t1.a_2) supportDatabase).y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((t1.a_2) supportDatabase).y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b9393e08bf5199131b290a8b6e08016')");
            }

            // IF EXISTS lets the drop run even when the table was never created.
            @Override // o1.f0_2.a_2
            public void b(s1.b_2 supportDatabase) {
                ((t1.a_2) supportDatabase).y("DROP TABLE IF EXISTS `data_image_entity`");
                List list = DataImageDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(DataImageDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // o1.f0_2.a_2
            public void c() {
                List list = DataImageDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(DataImageDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // o1.f0_2.a_2
            public void d(s1.b_2 supportDatabase) {
                // The database is stored and l is called before the list entries run, so those
                // entries act on an instance that already holds it.
                DataImageDatabase_Impl.this.a = supportDatabase;
                DataImageDatabase_Impl.this.l(supportDatabase);
                List list = DataImageDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DataImageDatabase_Impl.this.g.get(i).a(supportDatabase);
                    }
                }
            }

            @Override // o1.f0_2.a_2
            public void f(s1.b_2 supportDatabase) {
                q1.c_2.a(supportDatabase);
            }

            @Override // o1.f0_2.a_2
            public void e() {
            }

            // Compares the table on disk with the expected columns. Any difference returns false,
            // with both descriptions in the message.
            @Override // o1.f0_2.a_2
            public f0_2.b_2 g(s1.b_2 supportDatabase) {
                HashMap hashMap = new HashMap(4);
                // true matches NOT NULL, and 1 marks dataImageId as the only primary key column,
                // as in the CREATE TABLE above. The other columns pass 0.
                hashMap.put("dataImageId", new q1.d_2.a_2("dataImageId", "TEXT", true, 1, null, 1));
                hashMap.put("dataImagePreviewUrl", new q1.d_2.a_2("dataImagePreviewUrl", "TEXT", true, 0, null, 1));
                hashMap.put("dataImageUrl", new q1.d_2.a_2("dataImageUrl", "TEXT", true, 0, null, 1));
                HashSet foreignKeys = k_2.b(hashMap, "dataImageGroupId", new q1.d_2.a_2("dataImageGroupId", "TEXT", true, 0, null, 1), 0);
                HashSet hashSet = new HashSet(0);
                q1.d_2 expected = new q1.d_2("data_image_entity", hashMap, foreignKeys, hashSet);
                q1.d_2 found = q1.d_2.a(supportDatabase, "data_image_entity");
                if (expected.equals(found)) {
                    return new f0_2.b_2(true, null);
                }
                return new f0_2.b_2(false, j_2.b("data_image_entity(com.bramerel.editor.data_image.datasource.local.model.DataImageItemEntity).\n Expected:\n", expected, "\n Found:\n", found));
            }
        }, "3b9393e08bf5199131b290a8b6e08016", "e667ef94e3d32debfc252be34dec8312");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context makes this throw after the helper is built but before it is handed on.
        if (context != null) {
            return configuration.a.a(new s1.d_2.b_2(context, name, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // o1.b0_2
    public Map<Class<?>, List<Class<?>>> h() {
        HashMap hashMap = new HashMap();
        hashMap.put(DataImageDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.bramerel.editor.data_image.datasource.local.DataImageDatabase
    public DataImageDao dataImageDao() {
        DataImageDaoImpl dataImageDaoImpl;
        // The volatile read lets later calls return without locking. The second null check inside
        // the lock means two racing first calls still create only one DAO.
        if (this._dataImageDao != null) {
            return this._dataImageDao;
        }
        synchronized (this) {
            if (this._dataImageDao == null) {
                this._dataImageDao = new DataImageDaoImpl(this);
            }
            dataImageDaoImpl = this._dataImageDao;
        }
        return dataImageDaoImpl;
    }
}
