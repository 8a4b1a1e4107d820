package app.fonts.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity;

import app.colors2.FontInsertTask;

import app.analytics.w0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o1.b0_2;
import o1.e0_2;
import o1.g0_2;

import q1.b_2;
import q1.c_2;

import rm.e_2;

import app.database.g_2;

import tl.o_2;

import wl.d_2;

/**
 * Reads and writes font_item_entity. One-shot reads go through w0_2.c with a fresh
 * CancellationSignal. observeFonts passes the table name to w0_2.a.
 */
public final class FontItemDaoImpl implements FontsDao {
    public final b0_2 database;
    public final FontItemInsertAdapter insertAdapter;
    public final FontItemDeleteAdapter deleteAdapter;

    public FontItemDaoImpl(b0_2 database) {
        this.database = database;
        insertAdapter = new FontItemInsertAdapter(database);
        deleteAdapter = new FontItemDeleteAdapter(database);
    }

    @Override
    public final Object getFonts(d_2<? super List<FontItemEntity>> continuation) {
        // Each call builds its own query object, which d() releases once the cursor is closed.
        final g0_2 acquire = g0_2.b("SELECT * FROM font_item_entity", 0);
        return w0_2.c(database, false, new CancellationSignal(), new Callable<List<FontItemEntity>>() {
            @Override // java.util.concurrent.Callable
            public final List<FontItemEntity> call() throws Exception {
                Cursor cursor = c_2.b(FontItemDaoImpl.this.database, acquire, false);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    int fontIdIndex = b_2.b(cursor, "fontId");
                    int fontNameIndex = b_2.b(cursor, "fontName");
                    int fontUriIndex = b_2.b(cursor, "fontUri");
                    int fontPreviewUriIndex = b_2.b(cursor, "fontPreviewUri");
                    int isProIndex = b_2.b(cursor, "isPro");
                    // The list is presized to the row count, and an empty table gives an empty
                    // list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String fontId = cursor.isNull(fontIdIndex) ? null : cursor.getString(fontIdIndex);
                        String fontName = cursor.isNull(fontNameIndex) ? null : cursor.getString(fontNameIndex);
                        String fontUri = cursor.isNull(fontUriIndex) ? null : cursor.getString(fontUriIndex);
                        String fontPreviewUri = cursor.isNull(fontPreviewUriIndex) ? null : cursor.getString(fontPreviewUriIndex);
                        boolean isPro = true;
                        // Any nonzero isPro reads as true.
                        if (cursor.getInt(isProIndex) == 0) {
                            isPro = false;
                        }
                        arrayList.add(new FontItemEntity(fontId, fontName, fontUri, fontPreviewUri, isPro));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // d() is in the finally block, so it runs even if reading a row throws.
                    acquire.d();
                }
            }
        }, continuation);
    }

    @Override
    public final e_2<List<FontItemEntity>> observeFonts() {
        // This query object is reused for every run of the callable. That is why d() runs in
        // finalize and not after each call.
        final g0_2 acquire = g0_2.b("SELECT * FROM font_item_entity", 0);
        return w0_2.a(database, false, new String[]{"font_item_entity"}, new Callable<List<FontItemEntity>>() {
            @Override // java.util.concurrent.Callable
            public final List<FontItemEntity> call() throws Exception {
                Cursor cursor = c_2.b(FontItemDaoImpl.this.database, acquire, false);
                try {
                    int fontIdIndex = b_2.b(cursor, "fontId");
                    int fontNameIndex = b_2.b(cursor, "fontName");
                    int fontUriIndex = b_2.b(cursor, "fontUri");
                    int fontPreviewUriIndex = b_2.b(cursor, "fontPreviewUri");
                    int isProIndex = b_2.b(cursor, "isPro");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String fontId = cursor.isNull(fontIdIndex) ? null : cursor.getString(fontIdIndex);
                        String fontName = cursor.isNull(fontNameIndex) ? null : cursor.getString(fontNameIndex);
                        String fontUri = cursor.isNull(fontUriIndex) ? null : cursor.getString(fontUriIndex);
                        String fontPreviewUri = cursor.isNull(fontPreviewUriIndex) ? null : cursor.getString(fontPreviewUriIndex);
                        boolean isPro = true;
                        if (cursor.getInt(isProIndex) == 0) {
                            isPro = false;
                        }
                        arrayList.add(new FontItemEntity(fontId, fontName, fontUri, fontPreviewUri, isPro));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here. The query object must survive for later
                    // runs.
                    cursor.close();
                }
            }

            public final void finalize() {
                acquire.d();
            }
        });
    }

    @Override
    public final Object getFontCount(d_2<? super Integer> continuation) {
        final g0_2 acquire = g0_2.b("SELECT COUNT(*) FROM font_item_entity", 0);
        return w0_2.c(database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public final Integer call() throws Exception {
                Cursor cursor = c_2.b(FontItemDaoImpl.this.database, acquire, false);
                try {
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            return Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    // Null comes back only if there is no row or the value is NULL.
                    return null;
                } finally {
                    cursor.close();
                    acquire.d();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertFonts(List<FontItemEntity> list, d_2<? super o_2> continuation) {
        return e0_2.b(database, new FontInsertTask(this, list, 1), continuation);
    }

    @Override
    public final Object replaceFonts(final List<FontItemEntity> list, d_2<? super o_2> continuation) {
        // INSERT OR REPLACE only overwrites rows that clash on a unique key. Rows in the table
        // that are not in the list are left in place.
        return w0_2.b(database, new Callable<o_2>() {
            @Override // java.util.concurrent.Callable
            public final o_2 call() throws Exception {
                FontItemDaoImpl.this.database.c();
                try {
                    FontItemDaoImpl.this.insertAdapter.f(list);
                    // o() runs only after every insert has succeeded. k() runs in the finally
                    // block on both paths.
                    FontItemDaoImpl.this.database.o();
                    return o_2.a;
                } finally {
                    FontItemDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }

    public final Object deleteAll(d_2<? super o_2> continuation) {
        return w0_2.b(database, new Callable<o_2>() {
            @Override // java.util.concurrent.Callable
            public final o_2 call() throws Exception {
                // The statement is taken before c() and handed back with d(statement) after k(),
                // even when F() throws.
                g_2 statement = FontItemDaoImpl.this.deleteAdapter.a();
                FontItemDaoImpl.this.database.c();
                try {
                    // Runs the unconditional DELETE, which removes every row.
                    statement.F();
                    FontItemDaoImpl.this.database.o();
                    return o_2.a;
                } finally {
                    FontItemDaoImpl.this.database.k();
                    FontItemDaoImpl.this.deleteAdapter.d(statement);
                }
            }
        }, continuation);
    }
}
