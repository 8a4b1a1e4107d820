package app.background2;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.bramerel.editor.data_background.image.datasource.local.model.BackgroundImageItemEntity;

import app.analytics.w0_2;

import o1.b0_2;
import o1.e0_2;
import o1.g0_2;

import app.database.g_2;

import tl.o_2;

import wl.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each operation runs inside a Callable handed to w0_2 or e0_2 together with the continuation.
 */
public final class BackgroundImageDaoImpl implements BackgroundImageDao {
    public final b0_2 database;
    public final BackgroundImageDeletionAdapter deleteAdapter;
    public final BackgroundImageInsertionAdapter insertAdapter;

    public BackgroundImageDaoImpl(b0_2 database) {
        this.database = database;
        this.insertAdapter = new BackgroundImageInsertionAdapter(database);
        this.deleteAdapter = new BackgroundImageDeletionAdapter(database);
    }

    @Override
    public final Object insertBackgroundImages(List<BackgroundImageItemEntity> list, d_2<? super o_2> continuation) {
        return w0_2.b(database, new Callable() {
            @Override
            public final Object call() throws Exception {
                // k sits in finally, so it runs whether or not f or o throws. o is skipped when f
                // throws.
                database.c();
                try {
                    insertAdapter.f(list);
                    database.o();
                    return o_2.a;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    public final Object deleteByGroupId(String str, d_2<? super o_2> continuation) {
        return w0_2.b(database, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The statement is taken from the adapter before binding. It is passed to d in
                // finally, even when F throws.
                g_2 statement = deleteAdapter.a();
                // A null group id is bound through I, so z never receives null.
                if (str == null) {
                    statement.I(1);
                } else {
                    statement.z(1, str);
                }
                database.c();
                try {
                    statement.F();
                    database.o();
                    return o_2.a;
                } finally {
                    database.k();
                    deleteAdapter.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object countBackgroundImages(String str, d_2<? super Integer> continuation) {
        Object obj;
        Callable countCallable;
        // The 1 matches the single placeholder. The statement is passed to d only after the cursor
        // is closed.
        g0_2 create = g0_2.b("SELECT COUNT(*) FROM background_image_entity WHERE backgroundImageGroupId = ?", 1);
        if (str == null) {
            create.I(1);
        } else {
            create.z(1, str);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        b0_2 databaseHandle = database;
        boolean z = false;
        countCallable = new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = q1.c_2.b(database, create, false);
                try {
                    // Returns null rather than 0 when there is no first row or the count column is
                    // NULL.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    create.d();
                }
            }
        };
        obj = w0_2.c(databaseHandle, z, cancellationSignal, countCallable, continuation);
        return obj;
    }

    @Override
    public final Object getBackgroundImagesByGroupId(String str, d_2<? super List<BackgroundImageItemEntity>> continuation) {
        Object obj;
        Callable getCallable;
        g0_2 create = g0_2.b("SELECT * FROM background_image_entity WHERE backgroundImageGroupId = ?", 1);
        if (str == null) {
            create.I(1);
        } else {
            create.z(1, str);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        b0_2 databaseHandle = database;
        boolean z = false;
        getCallable = new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = q1.c_2.b(database, create, false);
                ArrayList list;
                try {
                    // Column indexes are resolved from column names once, before the loop, rather
                    // than per row.
                    int backgroundIdIndex = q1.b_2.b(cursor, "backgroundId");
                    int previewUrlIndex = q1.b_2.b(cursor, "backgroundImagePreviewUrl");
                    int imageUrlIndex = q1.b_2.b(cursor, "backgroundImageUrl");
                    int groupIdIndex = q1.b_2.b(cursor, "backgroundImageGroupId");
                    // getCount only presizes the list. Rows are added one at a time as the cursor
                    // advances.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // isNull is checked first, so NULL columns become null fields instead of
                        // going through getString.
                        String backgroundId = cursor.isNull(backgroundIdIndex) ? null : cursor.getString(backgroundIdIndex);
                        String previewUrl = cursor.isNull(previewUrlIndex) ? null : cursor.getString(previewUrlIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String groupId = cursor.isNull(groupIdIndex) ? null : cursor.getString(groupIdIndex);
                        list.add(new BackgroundImageItemEntity(backgroundId, previewUrl, imageUrl, groupId));
                    }
                } finally {
                    cursor.close();
                    create.d();
                }
                // A query with no matching rows returns an empty list, not null.
                return list;
            }
        };
        obj = w0_2.c(databaseHandle, z, cancellationSignal, getCallable, continuation);
        return obj;
    }

    /**
     * The replace runs through e0_2.b with a callable that calls back into this DAO.
     */
    @Override
    public final Object refreshBackgroundImagesData(String str, List<BackgroundImageItemEntity> list, d_2<? super o_2> continuation) {
        return e0_2.b(this.database, new ReplaceBackgroundImagesCallable(this, str, list), continuation);
    }
}
