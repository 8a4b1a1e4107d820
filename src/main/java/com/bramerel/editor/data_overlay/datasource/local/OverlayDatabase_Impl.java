package com.bramerel.editor.data_overlay.datasource.local;

import android.content.Context;

import app.overlay.dao.OverlayDao;
import app.overlay.dao.OverlayDao2;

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
 * Opens and checks the overlay, overlay_pack and overlay_category schema and hands out a single
 * shared DAO instance.
 */
public final class OverlayDatabase_Impl extends OverlayDatabase {
    public volatile OverlayDao2 _overlayDao;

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
        // Lists the same three tables the create step makes. A table added to or removed from the
        // schema must be changed here as well.
        return new u_2(this, new HashMap(0), new HashMap(0), "overlay", "overlay_pack", "overlay_category");
    }

    @Override // o1.b0_2
    public s1.d_2 e(n_2 configuration) {
        // The identity string passed after this callback is the same literal the create step
        // writes into room_master_table, so a schema change touches both places.
        f0_2 openHelper = new f0_2(configuration, new f0_2.a_2(1) {
            // IF NOT EXISTS keeps a repeated create from failing, and INSERT OR REPLACE keeps
            // room_master_table at one fixed-id row. The three tables share id columns by name
            // only, since no FOREIGN KEY clause links them.
            @Override // o1.f0_2.a_2
            public void a(s1.b_2 supportDatabase) {
                ((t1.a_2) supportDatabase).y("CREATE TABLE IF NOT EXISTS `overlay` (`overlayId` TEXT NOT NULL, `overlayPackId` TEXT NOT NULL, `overlayPreviewUrl` TEXT NOT NULL, `overlayUrl` TEXT NOT NULL, PRIMARY KEY(`overlayId`))");
                ((t1.a_2) supportDatabase).y("CREATE TABLE IF NOT EXISTS `overlay_pack` (`overlayPackId` TEXT NOT NULL, `overlayCategoryId` TEXT NOT NULL, `overlayPackName` TEXT NOT NULL, PRIMARY KEY(`overlayPackId`))");
                ((t1.a_2) supportDatabase).y("CREATE TABLE IF NOT EXISTS `overlay_category` (`overlayCategoryId` TEXT NOT NULL, `overlayCategoryName` TEXT NOT NULL, PRIMARY KEY(`overlayCategoryId`))");
                ((t1.a_2) supportDatabase).y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((t1.a_2) supportDatabase).y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc5c2a630409eaafcd076717d183c4f8')");
            }

            // All three tables are dropped with IF EXISTS, so a partly created schema can still be
            // cleared.
            @Override // o1.f0_2.a_2
            public void b(s1.b_2 supportDatabase) {
                ((t1.a_2) supportDatabase).y("DROP TABLE IF EXISTS `overlay`");
                ((t1.a_2) supportDatabase).y("DROP TABLE IF EXISTS `overlay_pack`");
                ((t1.a_2) supportDatabase).y("DROP TABLE IF EXISTS `overlay_category`");
                List list = OverlayDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(OverlayDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // o1.f0_2.a_2
            public void c() {
                List list = OverlayDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(OverlayDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // o1.f0_2.a_2
            public void d(s1.b_2 supportDatabase) {
                // The database is stored and l is called before the list entries run, so those
                // entries act on an instance that already holds it.
                OverlayDatabase_Impl.this.a = supportDatabase;
                OverlayDatabase_Impl.this.l(supportDatabase);
                List list = OverlayDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        OverlayDatabase_Impl.this.g.get(i).a(supportDatabase);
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

            // Checks overlay, then overlay_pack, then overlay_category, and returns false at the
            // first mismatch. The message therefore names only that one table, and true comes back
            // only when all three match.
            @Override // o1.f0_2.a_2
            public f0_2.b_2 g(s1.b_2 supportDatabase) {
                HashMap hashMap = new HashMap(4);
                // true matches NOT NULL, and only overlayId carries 1, matching PRIMARY
                // KEY(`overlayId`). overlayPackId is an ordinary column here.
                hashMap.put("overlayId", new q1.d_2.a_2("overlayId", "TEXT", true, 1, null, 1));
                hashMap.put("overlayPackId", new q1.d_2.a_2("overlayPackId", "TEXT", true, 0, null, 1));
                hashMap.put("overlayPreviewUrl", new q1.d_2.a_2("overlayPreviewUrl", "TEXT", true, 0, null, 1));
                HashSet foreignKeys = k_2.b(hashMap, "overlayUrl", new q1.d_2.a_2("overlayUrl", "TEXT", true, 0, null, 1), 0);
                HashSet hashSet = new HashSet(0);
                q1.d_2 expected = new q1.d_2("overlay", hashMap, foreignKeys, hashSet);
                q1.d_2 found = q1.d_2.a(supportDatabase, "overlay");
                if (!expected.equals(found)) {
                    return new f0_2.b_2(false, j_2.b("overlay(com.bramerel.editor.data_overlay.datasource.local.model.OverlayItemEntity).\n Expected:\n", expected, "\n Found:\n", found));
                }
                HashMap hashMap2 = new HashMap(3);
                // Here overlayPackId carries 1 because it is this table's primary key, unlike its
                // 0 in the overlay check above.
                hashMap2.put("overlayPackId", new q1.d_2.a_2("overlayPackId", "TEXT", true, 1, null, 1));
                hashMap2.put("overlayCategoryId", new q1.d_2.a_2("overlayCategoryId", "TEXT", true, 0, null, 1));
                HashSet packForeignKeys = k_2.b(hashMap2, "overlayPackName", new q1.d_2.a_2("overlayPackName", "TEXT", true, 0, null, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                q1.d_2 expectedPack = new q1.d_2("overlay_pack", hashMap2, packForeignKeys, hashSet2);
                q1.d_2 foundPack = q1.d_2.a(supportDatabase, "overlay_pack");
                if (!expectedPack.equals(foundPack)) {
                    return new f0_2.b_2(false, j_2.b("overlay_pack(com.bramerel.editor.data_overlay.datasource.local.model.OverlayPackItemEntity).\n Expected:\n", expectedPack, "\n Found:\n", foundPack));
                }
                HashMap hashMap3 = new HashMap(2);
                // overlayCategoryId is the primary key of overlay_category, while in overlay_pack
                // it is an ordinary column.
                hashMap3.put("overlayCategoryId", new q1.d_2.a_2("overlayCategoryId", "TEXT", true, 1, null, 1));
                HashSet categoryForeignKeys = k_2.b(hashMap3, "overlayCategoryName", new q1.d_2.a_2("overlayCategoryName", "TEXT", true, 0, null, 1), 0);
                HashSet hashSet3 = new HashSet(0);
                q1.d_2 expectedCategory = new q1.d_2("overlay_category", hashMap3, categoryForeignKeys, hashSet3);
                q1.d_2 foundCategory = q1.d_2.a(supportDatabase, "overlay_category");
                if (expectedCategory.equals(foundCategory)) {
                    return new f0_2.b_2(true, null);
                }
                return new f0_2.b_2(false, j_2.b("overlay_category(com.bramerel.editor.data_overlay.datasource.local.model.OverlayCategoryItemEntity).\n Expected:\n", expectedCategory, "\n Found:\n", foundCategory));
            }
        }, "dc5c2a630409eaafcd076717d183c4f8", "774cfeebdad2353a2ac1f5d1c53dbb3e");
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
        hashMap.put(OverlayDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.bramerel.editor.data_overlay.datasource.local.OverlayDatabase
    public OverlayDao overlayDao() {
        OverlayDao2 overlayDao2;
        // The volatile read lets later calls skip the lock. The second null check inside the lock
        // means two racing first calls still create only one DAO.
        if (this._overlayDao != null) {
            return this._overlayDao;
        }
        synchronized (this) {
            if (this._overlayDao == null) {
                this._overlayDao = new OverlayDao2(this);
            }
            overlayDao2 = this._overlayDao;
        }
        return overlayDao2;
    }
}
