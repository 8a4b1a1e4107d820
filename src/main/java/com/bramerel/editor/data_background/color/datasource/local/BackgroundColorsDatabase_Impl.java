package com.bramerel.editor.data_background.color.datasource.local;

import android.content.Context;

import app.backgroundcolors.BackgroundColorDao;
import app.backgroundcolors.BackgroundColorsDao;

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

public final class BackgroundColorsDatabase_Impl extends BackgroundColorsDatabase {

    /**
     * Volatile so that the unlocked first read in backgroundColorsDao() sees a fully built DAO.
     */
    public volatile BackgroundColorDao colorsDao;

    @Override
    public final u_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new u_2(this, hashMap, hashMap2, "background_color_item_entity");
    }

    @Override
    public final s1.d_2 e(n_2 config) {
        f0_2 openHelper = new f0_2(config, new f0_2.a_2(1) {

            @Override
            public final void a(s1.b_2 db) {
                ((t1.a_2) db).y("CREATE TABLE IF NOT EXISTS `background_color_item_entity` (`backgroundColorId` TEXT NOT NULL, `colorHexCodeList` TEXT NOT NULL, `gradientOrientation` TEXT NOT NULL, PRIMARY KEY(`backgroundColorId`))");
                t1.a_2 frameworkDb = (t1.a_2) db;
                frameworkDb.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row id is fixed, so INSERT OR REPLACE overwrites the one identity row
                // instead of adding rows. This hash must equal the first hash passed to the helper
                // below.
                frameworkDb.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e84211eba81c617375900b85ca9cf2f0')");
            }

            @Override
            public final void b(s1.b_2 db) {
                ((t1.a_2) db).y("DROP TABLE IF EXISTS `background_color_item_entity`");
                List<b0_2.b_2> list = BackgroundColorsDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks are only null-checked here, so a null entry throws
                        // NullPointerException.
                        Objects.requireNonNull(BackgroundColorsDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void c() {
                List<b0_2.b_2> list = BackgroundColorsDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(BackgroundColorsDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void d(s1.b_2 db) {
                // The database is stored before l(db) and before the callbacks run, so both see
                // the opened database.
                BackgroundColorsDatabase_Impl.this.a = db;
                BackgroundColorsDatabase_Impl.this.l(db);
                List<b0_2.b_2> list = BackgroundColorsDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        BackgroundColorsDatabase_Impl.this.g.get(i).a(db);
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
                HashMap hashMap = new HashMap(3);
                // Only the primary key column gets 1 as the fourth argument. These descriptors
                // must match the CREATE statement above.
                hashMap.put("backgroundColorId", new q1.d_2.a_2("backgroundColorId", "TEXT", true, 1, null, 1));
                hashMap.put("colorHexCodeList", new q1.d_2.a_2("colorHexCodeList", "TEXT", true, 0, null, 1));
                // gradientOrientation is added through k_2.b, and the result of that call is used
                // as the foreign key set.
                HashSet foreignKeySet = k_2.b(hashMap, "gradientOrientation", new q1.d_2.a_2("gradientOrientation", "TEXT", true, 0, null, 1), 0);
                HashSet indexSet = new HashSet(0);
                q1.d_2 expected = new q1.d_2("background_color_item_entity", hashMap, foreignKeySet, indexSet);
                q1.d_2 existing = q1.d_2.a(db, "background_color_item_entity");
                // Any difference between the CREATE statement and these descriptors fails here,
                // and the message shows both the expected and the found table.
                if (expected.equals(existing)) {
                    return new f0_2.b_2(true, null);
                }
                return new f0_2.b_2(false, j_2.b("background_color_item_entity(com.bramerel.editor.data_background.color.datasource.local.model.BackgroundColorItemEntity).\n Expected:\n", expected, "\n Found:\n", existing));
            }
        }, "e84211eba81c617375900b85ca9cf2f0", "01e8e031cd8cbb35a7a987aa0410359d");
        Context context = config.b;
        String str = config.c;
        // The null context is checked only after the helper is built, and it throws instead of
        // returning null.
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
        hashMap.put(BackgroundColorsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final BackgroundColorsDao backgroundColorsDao() {
        BackgroundColorDao backgroundColorDao;
        // Double-checked lazy creation: there is no lock once the DAO exists. The second check
        // inside the lock makes sure that concurrent first callers share one DAO.
        if (this.colorsDao != null) {
            return this.colorsDao;
        }
        synchronized (this) {
            if (this.colorsDao == null) {
                this.colorsDao = new BackgroundColorDao(this);
            }
            // The field is read inside the lock, so the DAO returned is the one that was
            // published.
            backgroundColorDao = this.colorsDao;
        }
        return backgroundColorDao;
    }
}
