package app.dataimage;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.bramerel.editor.data_image.datasource.local.model.DataImageItemEntity;

import app.analytics.w0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o1.b0_2;
import o1.e0_2;
import o1.g0_2;

import app.database.g_2;

import tl.o_2;

import wl.d_2;

/**
 * Every query and delete here is keyed on dataImageGroupId. Both statement adapters are built once
 * in the constructor and shared by all calls.
 */
public final class DataImageDaoImpl implements DataImageDao {
    public final b0_2 __db;
    public final DataImageInsertAdapter __updateAdapterOfDataImageItemEntity;
    public final DataImageDeleteAdapter __updateAdapterOfDataImageItemEntity_1;

    public DataImageDaoImpl(b0_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__updateAdapterOfDataImageItemEntity = new DataImageInsertAdapter(roomDatabase);
        this.__updateAdapterOfDataImageItemEntity_1 = new DataImageDeleteAdapter(roomDatabase);
    }

    @Override
    public Object countDataImages(final String str, d_2<? super Integer> continuation) {
        final g0_2 roomSQLiteQueryAcquire = g0_2.b("SELECT COUNT(*) FROM data_image_entity WHERE dataImageGroupId = ?", 1);
        // A null id goes through I(1) instead of z(1, str), so z never receives null.
        if (str == null) {
            roomSQLiteQueryAcquire.I(1);
        } else {
            roomSQLiteQueryAcquire.z(1, str);
        }
        return w0_2.c(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                Cursor cursorB = q1.c_2.b(DataImageDaoImpl.this.__db, roomSQLiteQueryAcquire, false);
                try {
                    Integer num = null;
                    // COUNT(*) always yields one row, so null comes back only if the cursor is
                    // empty or its first column is NULL.
                    if (cursorB.moveToFirst() && !cursorB.isNull(0)) {
                        num = Integer.valueOf(cursorB.getInt(0));
                    }
                    return num;
                } finally {
                    cursorB.close();
                    roomSQLiteQueryAcquire.d();
                }
            }
        }, continuation);
    }

    @Override
    public Object getDataImages(final String str, d_2<? super List<DataImageItemEntity>> continuation) {
        final g0_2 roomSQLiteQueryAcquire = g0_2.b("SELECT * FROM data_image_entity WHERE dataImageGroupId = ?", 1);
        if (str == null) {
            roomSQLiteQueryAcquire.I(1);
        } else {
            roomSQLiteQueryAcquire.z(1, str);
        }
        return w0_2.c(this.__db, false, new CancellationSignal(), new Callable<List<DataImageItemEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<DataImageItemEntity> call() throws Exception {
                Cursor cursorB = q1.c_2.b(DataImageDaoImpl.this.__db, roomSQLiteQueryAcquire, false);
                try {
                    // Columns are looked up by name once, before the loop, so the mapping does not
                    // depend on the column order of SELECT *.
                    int iB = q1.b_2.b(cursorB, "dataImageId");
                    int iB2 = q1.b_2.b(cursorB, "dataImagePreviewUrl");
                    int iB3 = q1.b_2.b(cursorB, "dataImageUrl");
                    int iB4 = q1.b_2.b(cursorB, "dataImageGroupId");
                    // The list is presized to the row count. A group with no rows gives an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursorB.getCount());
                    while (cursorB.moveToNext()) {
                        String string3 = cursorB.isNull(iB) ? null : cursorB.getString(iB);
                        String string4 = cursorB.isNull(iB2) ? null : cursorB.getString(iB2);
                        String string5 = cursorB.isNull(iB3) ? null : cursorB.getString(iB3);
                        String string2 = null;
                        if (!cursorB.isNull(iB4)) {
                            string2 = cursorB.getString(iB4);
                        }
                        arrayList.add(new DataImageItemEntity(string3, string4, string5, string2));
                    }
                    return arrayList;
                } finally {
                    cursorB.close();
                    roomSQLiteQueryAcquire.d();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertDataImages(final List<DataImageItemEntity> list, d_2<? super o_2> continuation) {
        return w0_2.b(this.__db, new Callable<o_2>() {
            @Override // java.util.concurrent.Callable
            public o_2 call() throws Exception {
                // k() runs in finally, so if f(list) throws for any item, o() is never reached for
                // that write.
                DataImageDaoImpl.this.__db.c();
                try {
                    DataImageDaoImpl.this.__updateAdapterOfDataImageItemEntity.f(list);
                    DataImageDaoImpl.this.__db.o();
                    return o_2.a;
                } finally {
                    DataImageDaoImpl.this.__db.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object replaceDataImages(String str, List<DataImageItemEntity> list, d_2<? super o_2> continuation) {
        // Delegates to DataImageDao.DefaultImpls.refreshDataImagesData through e0_2.b, with the
        // group id and items captured in ReplaceItemsTransaction.
        return e0_2.b(this.__db, new ReplaceItemsTransaction(this, str, list), continuation);
    }

    public Object deleteByGroupId(final String str, d_2<? super o_2> continuation) {
        return w0_2.b(this.__db, new Callable<o_2>() {
            @Override // java.util.concurrent.Callable
            public o_2 call() throws Exception {
                // The statement from a() is bound before c(). d() gets it back in finally, whether
                // F() succeeds or throws.
                g_2 sqlCompiledStatementA = DataImageDaoImpl.this.__updateAdapterOfDataImageItemEntity_1.a();
                String str2 = str;
                if (str2 == null) {
                    sqlCompiledStatementA.I(1);
                } else {
                    sqlCompiledStatementA.z(1, str2);
                }
                DataImageDaoImpl.this.__db.c();
                try {
                    sqlCompiledStatementA.F();
                    DataImageDaoImpl.this.__db.o();
                    return o_2.a;
                } finally {
                    DataImageDaoImpl.this.__db.k();
                    DataImageDaoImpl.this.__updateAdapterOfDataImageItemEntity_1.d(sqlCompiledStatementA);
                }
            }
        }, continuation);
    }
}
