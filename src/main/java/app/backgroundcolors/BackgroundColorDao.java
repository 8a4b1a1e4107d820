package app.backgroundcolors;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.bramerel.editor.data_background.color.datasource.local.model.BackgroundColorItemEntity;
import com.bramerel.editor.data_background.color.datasource.local.model.BackgroundColorsTypeConverters;

import app.analytics.l0_2;
import app.analytics.w0_2;

import functions.l_2;

import o1.b0_2;
import o1.e0_2;
import o1.g0_2;
import o1.i0_2;
import o1.p_2;

import app.database.g_2;

import tl.o_2;

import wl.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * DAO for background_color_item_entity. Reads go through a CancellationSignal, and the write
 * helpers wrap their statement between database.c() and database.k().
 */
public final class BackgroundColorDao implements BackgroundColorsDao {

    public final b0_2 database;

    public final BackgroundColorInsertAdapter insertAdapter;

    public final BackgroundColorDeleteAdapter deleteAdapter;

    public BackgroundColorDao(b0_2 database) {
        this.database = database;
        this.insertAdapter = new BackgroundColorInsertAdapter(database);
        this.deleteAdapter = new BackgroundColorDeleteAdapter(database);
    }

    @Override
    public Object getBackgroundColors(d_2<? super List<BackgroundColorItemEntity>> continuation) {
        // The query has no bind arguments, hence the zero.
        g0_2 query = g0_2.b("SELECT * FROM background_color_item_entity", 0);
        CancellationSignal signal = new CancellationSignal();
        return w0_2.c(this.database, false, signal, new Callable() {
            @Override
            public final Object call() throws Exception {
                ArrayList result;
                Cursor cursor = q1.c_2.b(BackgroundColorDao.this.database, query, false);
                try {
                    // Columns are looked up by name, so the table's column order does not affect
                    // mapping.
                    int idColumn = q1.b_2.b(cursor, "backgroundColorId");

                    int hexCodesColumn = q1.b_2.b(cursor, "colorHexCodeList");

                    int orientationColumn = q1.b_2.b(cursor, "gradientOrientation");

                    // Pre-sized to the row count. An empty table gives an empty list, not null.
                    result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // NULL column values reach the entity and the converters as null.
                        String backgroundColorId = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);

                        List colorHexCodes = l0_2.a(cursor.isNull(hexCodesColumn) ? null : cursor.getString(hexCodesColumn));

                        String orientation = cursor.isNull(orientationColumn) ? null : cursor.getString(orientationColumn);

                        result.add(new BackgroundColorItemEntity(backgroundColorId, colorHexCodes, BackgroundColorsTypeConverters.stringToGradientOrientation(orientation)));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.d();
                }
            }
        }, continuation);
    }

    @Override
    public Object getColorCount(d_2<? super Integer> continuation) {
        g0_2 query = g0_2.b("SELECT COUNT(*) FROM background_color_item_entity", 0);
        CancellationSignal signal = new CancellationSignal();
        return w0_2.c(this.database, false, signal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Integer result;
                Cursor cursor = q1.c_2.b(BackgroundColorDao.this.database, query, false);
                try {
                    // COUNT(*) always yields one row, so null appears only if that row is missing
                    // or NULL.
                    result = cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                    return result;
                } finally {
                    cursor.close();
                    query.d();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertBackgroundColors(List<BackgroundColorItemEntity> list, d_2<? super o_2> continuation) {
        // Delegates to the default refreshBackgroundColorsData, passing this DAO, the list and the
        // inner continuation.
        return e0_2.b(this.database, new l_2() {
            @Override
            public final Object invoke(Object obj) {
                d_2 continuation2 = (d_2) obj;
                Objects.requireNonNull(BackgroundColorDao.this);
                return BackgroundColorsDao.BackgroundColorsDaoDefaults.refreshBackgroundColorsData(BackgroundColorDao.this, list, continuation2);
            }
        }, continuation);
    }

    @Override
    public Object replaceBackgroundColors(List<BackgroundColorItemEntity> list, d_2<? super o_2> continuation) {
        d_2<? super o_2> continuation2 = continuation;
        return w0_2.b(this.database, new Callable() {
            @Override
            public final Object call() throws Exception {
                // database.o() runs only if the insert does not throw; database.k() runs in every
                // case.
                BackgroundColorDao.this.database.c();
                try {
                    // INSERT OR REPLACE overwrites rows with a conflicting key and leaves other
                    // existing rows in place.
                    BackgroundColorDao.this.insertAdapter.f(list);
                    BackgroundColorDao.this.database.o();
                    return o_2.a;
                } finally {
                    BackgroundColorDao.this.database.k();
                }
            }
        }, continuation2);
    }

    public final Object deleteAll(d_2<? super o_2> continuation) {
        return w0_2.b(this.database, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The statement is acquired before the transaction and released only after
                // database.k() has run.
                g_2 statement = BackgroundColorDao.this.deleteAdapter.a();
                BackgroundColorDao.this.database.c();
                try {
                    statement.F();
                    BackgroundColorDao.this.database.o();
                    return o_2.a;
                } finally {
                    BackgroundColorDao.this.database.k();
                    BackgroundColorDao.this.deleteAdapter.d(statement);
                }
            }
        }, continuation);
    }

    public static final class BackgroundColorInsertAdapter extends p_2 {

        public BackgroundColorInsertAdapter(b0_2 database) {
            super(database);
        }

        @Override
        public final String c() {
            // The column order here must match bind indexes 1 to 3 in e().
            return "INSERT OR REPLACE INTO `background_color_item_entity` (`backgroundColorId`,`colorHexCodeList`,`gradientOrientation`) VALUES (?,?,?)";
        }

        @Override
        public final void e(g_2 statement, Object obj) {
            BackgroundColorItemEntity backgroundColorItemEntity = (BackgroundColorItemEntity) obj;
            // A null id is bound as SQL NULL rather than as a string.
            if (backgroundColorItemEntity.getBackgroundColorId() == null) {
                statement.I(1);
            } else {
                statement.z(1, backgroundColorItemEntity.getBackgroundColorId());
            }
            // The hex code list is always converted and bound, with no null branch.
            statement.z(2, l0_2.b(backgroundColorItemEntity.getColorHexCodeList()));
            String orientation = BackgroundColorsTypeConverters.gradientOrientationToString(backgroundColorItemEntity.getGradientOrientation());
            // A null from the orientation converter is stored as NULL.
            if (orientation == null) {
                statement.I(3);
                return;
            }
            statement.z(3, orientation);
        }
    }

    public static final class BackgroundColorDeleteAdapter extends i0_2 {
        public BackgroundColorDeleteAdapter(b0_2 database) {
            super(database);
        }

        @Override
        public final String c() {
            // No WHERE clause, so every row is removed; an empty table is left unchanged.
            return "DELETE FROM background_color_item_entity";
        }
    }
}
