package com.bramerel.editor.data_background.image.datasource.local;

import android.content.Context;

import app.background2.BackgroundImageDao;
import app.background2.BackgroundImageDaoImpl;

import b2.j_2;
import b2.k_2;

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

public final class BackgroundImageDatabase_Impl extends BackgroundImageDatabase {

    /**
     * Volatile so that the unlocked first read in backgroundImageDao() sees a fully built DAO.
     */
    public volatile BackgroundImageDaoImpl imageDao;

    @Override
    public final u_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new u_2(this, hashMap, hashMap2, "background_image_entity");
    }

    @Override
    public final s1.d_2 e(n_2 config) {
        f0_2 openHelper = new f0_2(config, new f0_2.a_2(1) {

            @Override
            public final void a(s1.b_2 db) {
                ((t1.a_2) db).y("CREATE TABLE IF NOT EXISTS `background_image_entity` (`backgroundId` TEXT NOT NULL, `backgroundImagePreviewUrl` TEXT NOT NULL, `backgroundImageUrl` TEXT NOT NULL, `backgroundImageGroupId` TEXT NOT NULL, PRIMARY KEY(`backgroundId`))");
                t1.a_2 frameworkDb = (t1.a_2) db;
                frameworkDb.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row id is fixed, so INSERT OR REPLACE keeps a single identity row. This hash
                // must equal the first hash passed to the helper below.
                frameworkDb.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab683fe436dccf1eff5c7a4cb257c834')");
            }

            @Override
            public final void b(s1.b_2 db) {
                ((t1.a_2) db).y("DROP TABLE IF EXISTS `background_image_entity`");
                List<b0_2.b_2> list = BackgroundImageDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each callback is only null-checked, so a null entry throws
                        // NullPointerException.
                        Objects.requireNonNull(BackgroundImageDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void c() {
                List<b0_2.b_2> list = BackgroundImageDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(BackgroundImageDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void d(s1.b_2 db) {
                // The database is stored before l(db) and before the callbacks, so both see the
                // opened database.
                BackgroundImageDatabase_Impl.this.a = db;
                BackgroundImageDatabase_Impl.this.l(db);
                List<b0_2.b_2> list = BackgroundImageDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        BackgroundImageDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(s1.b_2 db) {
                q1.c_2.a(db);
            }

            @Override
            public final f0_2.b_2 g(s1.b_2 db) {
                HashMap hashMap = new HashMap(4);
                // Only backgroundId gets 1 as the fourth argument, matching its PRIMARY KEY in the
                // CREATE statement. The other three columns get 0.
                hashMap.put("backgroundId", new q1.d_2.a_2("backgroundId", "TEXT", true, 1, null, 1));
                hashMap.put("backgroundImagePreviewUrl", new q1.d_2.a_2("backgroundImagePreviewUrl", "TEXT", true, 0, null, 1));
                hashMap.put("backgroundImageUrl", new q1.d_2.a_2("backgroundImageUrl", "TEXT", true, 0, null, 1));
                // backgroundImageGroupId is added through k_2.b, and the result of that call is
                // used as the foreign key set.
                HashSet foreignKeySet = k_2.b(hashMap, "backgroundImageGroupId", new q1.d_2.a_2("backgroundImageGroupId", "TEXT", true, 0, null, 1), 0);
                HashSet indexSet = new HashSet(0);
                q1.d_2 expected = new q1.d_2("background_image_entity", hashMap, foreignKeySet, indexSet);
                q1.d_2 existing = q1.d_2.a(db, "background_image_entity");
                // Any column added, renamed or retyped in the CREATE statement without updating
                // these descriptors fails here, and the message shows both the expected and the
                // found table.
                if (expected.equals(existing)) {
                    return new f0_2.b_2(true, null);
                }
                return new f0_2.b_2(false, j_2.b("background_image_entity(com.bramerel.editor.data_background.image.datasource.local.model.BackgroundImageItemEntity).\n Expected:\n", expected, "\n Found:\n", existing));
            }
        }, "ab683fe436dccf1eff5c7a4cb257c834", "83791456f302caf3aba2cf117f698e4b");
        Context context = config.b;
        String str = config.c;
        // A null context throws IllegalArgumentException instead of returning null.
        if (context != null) {
            return config.a.a(new s1.d_2.b_2(context, str, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final List f() {
        return Arrays.asList(new p1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends p1.a_2>> g() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap hashMap = new HashMap();
        // The DAO is registered with an empty list of dependent types.
        hashMap.put(BackgroundImageDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final BackgroundImageDao backgroundImageDao() {
        BackgroundImageDaoImpl backgroundImageDaoImpl;
        // Double-checked lazy creation: the fast path skips the lock. The second check inside the
        // lock stops concurrent first callers from building two DAOs.
        if (this.imageDao != null) {
            return this.imageDao;
        }
        synchronized (this) {
            if (this.imageDao == null) {
                this.imageDao = new BackgroundImageDaoImpl(this);
            }
            // The field is read inside the lock, so the DAO returned is the one that was
            // published.
            backgroundImageDaoImpl = this.imageDao;
        }
        return backgroundImageDaoImpl;
    }
}
